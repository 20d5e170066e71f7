/*
 * Describes one friend application: who applied (id, nickname, avatar URL) and how it was handled.
 * The handling state is kept as a plain int whose values line up with the codes of the nested
 * TApplyType enum.
 */
package com.zalvitro.vivi.model.bean;

public class ApplyFriendBean {
    public enum TApplyType{
        //未处理，同意，忽略
        NON_HANDLER(0),
        ACCEPTED(1),
        IGNORED(2);

        /**
         * Holds the numeric code passed to the constructor, which getValue returns.
         */
        int stringValue;

        TApplyType(int i){
            this.stringValue=i;
        }

        public int getValue(){
            return stringValue;
        }
    }
    public ApplyFriendBean(int id, String userNiceName, String headImgUrl,int applyType){
        this.id=id;
        this.userNiceName=userNiceName;
        this.headImgUrl=headImgUrl;
        this.applyType=applyType;
    }
    private int id;
    private String headImgUrl;
    private String userNiceName;
    /**
     * Store an enum constant here with TApplyType.X.getValue(); neither the constructor nor the
     * setter checks that the int stays within 0 to 2.
     */
    private int applyType;//0,1,2

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserNiceName() {
        return userNiceName;
    }

    public void setUserNiceName(String userNiceName) {
        this.userNiceName = userNiceName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public int getApplyType() {
        return applyType;
    }

    public void setApplyType(int applyType) {
        this.applyType = applyType;
    }
}
