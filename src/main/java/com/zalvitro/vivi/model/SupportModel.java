/*
 * Builds the HTTP requests behind the video feeds, nearby-user lists and search, uploads,
 * publishing and the add_thumb and del_thumb calls. Each method creates a GetBuilder or
 * PostBuilder for one path constant and adds its parameters. It then hands the builder to the
 * HttpAPIModel singleton, together with the bean class that the listener's result is parsed into.
 * The two upload methods also build an OkHttp multipart body, set an ApiUtil flag and call
 * doPostVideo with a progress listener. The only state is the instance that getInstance creates
 * lazily.
 */
package com.zalvitro.vivi.model;

import com.zalvitro.vivi.api.ApiUtil;
import com.zalvitro.vivi.api.GetBuilder;
import com.zalvitro.vivi.api.PostBuilder;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.model.bean.AnchorBean;
import com.zalvitro.vivi.model.bean.NearAnchorBean;
import com.zalvitro.vivi.model.bean.NearAnchorFiltersBean;
import com.zalvitro.vivi.model.bean.StrikeUpAnchorBean;
import com.zalvitro.vivi.model.bean.StrikeUpSpeedBean;
import com.zalvitro.vivi.model.bean.SupportVideoBean;
import com.zalvitro.vivi.model.bean.UrlBean;
import com.zalvitro.vivi.model.bean.VideoDetailBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.qny.TokenBean;
import com.zalvitro.vivi.progressbody.ProgressRequestListener;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SupportModel {

    /**
     * Null until the first getInstance call creates it; no other method reads it.
     */
    private static SupportModel supportModel;

    /**
     * The paths start with a slash and carry no host, so the builders receive only the path part.
     */
    private static final String GET_SUPPORT_VIDEO = "/user_video/list_recommends";
    private static final String GET_LIST_NEAR = "/user_video/list_near";
    private static final String GET_NEAR_ANCHOR_LIST = "/user_video/search_user";
    private static final String GET_PUBLISH = "/user_video/publish";
    private static final String GET_VIDEO_URL = "/finish_upload"; //获取视频URL
    private static final String GET_TOKEN = "/get_upload_token";
    private static final String GET_UPLOAD = "/upload";
    private static final String GET_VIDEO_DETAIL = "/user_video/get";
    private static final String GET_ADD_THUMB = "/user_video/add_thumb";
    private static final String GET_DEL_THUMB = "/user_video/del_thumb";
    private static final String GET_STRIKE_UP_LIST = "/user_video/list_recommend_user";
    private static final String GET_LIST_NEAR_FILTERS = "/user_video/list_user_filters";

    /**
     * getStrikeUpEx uses this path; it attaches an extra id and parses into StrikeUpSpeedBean
     * rather than the StrikeUpAnchorBean of the plain list.
     */
    private static final String GET_STRIKE_UP_LIST_EX="/user_video/list_recommend_user_ex";
    private static final String GET_LIST_NEAR_FILTERS_EX = "/user_video/list_user_filters_ex";

    private static final String GET_FULL_RECOMMENDS_LIST = "/user_video/list_full_recommends";

    /**
     * Creates the object on the first call and returns that same object on every later call.
     */
    public static SupportModel getInstance() {
        if (supportModel == null) {

            supportModel = new SupportModel();
        }
        return supportModel;
    }
    /**
     * This is a paged request: first is the offset and limit the page size. For example, first=20
     * and limit=10 asks for the third page of ten. Province and city are passed through as
     * strings.
     */
    public void getSupportVideo(int first, int limit, String province,String city,HttpAPIModel.HttpAPIListener<SupportVideoBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_SUPPORT_VIDEO);
        getBuilder.addParam("first", first);
        getBuilder.addParam("limit", limit);
        getBuilder.addParam("province",province);
        getBuilder.addParam("city",city);
        HttpAPIModel.getInstance().doGet(getBuilder, SupportVideoBean.class, listener);
    }

    /**
     * The coordinates go out as doubles under lat and lng. The id is attached through addExtra
     * rather than as a named parameter, unlike the other values.
     */
    public void getListNear(int first, int limit, double lat, double lng,String id,HttpAPIModel.HttpAPIListener<NearAnchorBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_LIST_NEAR);
        getBuilder.addParam("first", first);
        getBuilder.addParam("limit", limit);
        getBuilder.addParam("lat", lat);
        getBuilder.addParam("lng", lng);
        getBuilder.addExtra(id);

        HttpAPIModel.getInstance().doGet(getBuilder, NearAnchorBean.class, listener);
    }

    /**
     * The search text goes out under the name keyword, alongside the usual first and limit paging
     * pair.
     */
    public void getNearAnchorList(String key, int first, int limit, HttpAPIModel.HttpAPIListener<AnchorBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_NEAR_ANCHOR_LIST);
        getBuilder.addParam("keyword", key);
        getBuilder.addParam("first", first);
        getBuilder.addParam("limit", limit);
        HttpAPIModel.getInstance().doGet(getBuilder, AnchorBean.class, listener);
    }
    /**
     * Publishes by POST: the url argument is sent under the name key and descrip under descript,
     * next to hash and thumb.
     */
    public void upLoadVideo(String url, String hash, String descrip,String thumb,HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        PostBuilder postBuilder = new PostBuilder(GET_PUBLISH);
        postBuilder.addParam("key", url);
        postBuilder.addParam("hash", hash);
        postBuilder.addParam("hash", hash);
        postBuilder.addParam("descript", descrip);
        postBuilder.addParam("thumb",thumb);
        HttpAPIModel.getInstance().doPost(postBuilder, BaseResponseBean.class, listener);

    }
    /**
     * Posts the key and hash pair to the finish_upload path and parses the answer as a UrlBean.
     */
    public void getVideoUrl(String key, String hash, HttpAPIModel.HttpAPIListener<UrlBean> listener) {
        PostBuilder postBuilder = new PostBuilder(GET_VIDEO_URL);
        postBuilder.addParam("key", key);
        postBuilder.addParam("hash", hash);
        HttpAPIModel.getInstance().doPost(postBuilder, UrlBean.class, listener);
    }
    /**
     * ext is the only parameter, and the answer is parsed into TokenBean.
     */
    public void getToken(String ext, HttpAPIModel.HttpAPIListener<TokenBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_TOKEN);
        getBuilder.addParam("ext", ext);
        HttpAPIModel.getInstance().doGet(getBuilder, TokenBean.class, listener);
    }

    /**
     * 上传动态视屏
     * @param title 标题
     * @param descript 描述
     * @param thumb  宣传图
     * @param filePath 原始数据
     */
    public void upDynamicVideo(String title, String descript, String thumb, String filePath, ProgressRequestListener progressListener, HttpAPIModel.HttpAPIListener<UrlBean> listener) {
        // The PostBuilder carries only the path; every field travels in the multipart builder that
        // is passed next to it to doPostVideo.
        PostBuilder postBuilder = new PostBuilder(GET_UPLOAD);
        // file.getName() keeps only the last path segment, so /sdcard/a/clip.mp4 is sent with the
        // part file name clip.mp4.
        File file = new File(filePath);
        MediaType mediaType = MediaType.parse("multipart/form-data; charset=utf-8");
        // FORM makes the body multipart/form-data, so each addFormDataPart call becomes one named
        // field of the body.
        MultipartBody .Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("video",file.getName(), RequestBody.create(mediaType,file));
        // thumb, title and descript are plain text fields sent next to the video part.
        builder.addFormDataPart("thumb",thumb);
        builder.addFormDataPart("title",title);
        builder.addFormDataPart("descript",descript);
        // Both upload methods set this ApiUtil flag to true just before calling doPostVideo.
        ApiUtil.setOkHttpClientCancle(true);
        // progressListener and listener are separate callbacks: one is given the upload progress,
        // the other the parsed UrlBean.
        HttpAPIModel.getInstance().doPostVideo(postBuilder,UrlBean.class , builder,progressListener,listener);
    }

    /**
     * 上传 gif
     */
    public void upGif( String filepath, ProgressRequestListener progressListener, HttpAPIModel.HttpAPIListener<UrlBean> listener) {
        // Follows the same path and flow as upDynamicVideo, but its single part is named file and
        // no text fields are added.
        PostBuilder postBuilder = new PostBuilder(GET_UPLOAD);
        File file = new File(filepath);
        MediaType mediaType = MediaType.parse("multipart/form-data; charset=utf-8");
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("file", file.getName(), RequestBody.create(mediaType, file));
        ApiUtil.setOkHttpClientCancle(true);
        HttpAPIModel.getInstance().doPostVideo(postBuilder, UrlBean.class, builder, progressListener, listener);
    }

    /**
     * Sends id and type by GET and parses the detail answer into VideoDetailBean.
     */
    public void getVideoList(int id, int type, HttpAPIModel.HttpAPIListener<VideoDetailBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_VIDEO_DETAIL);
        getBuilder.addParam("id", id);
        getBuilder.addParam("type", type);
        HttpAPIModel.getInstance().doGet(getBuilder, VideoDetailBean.class, listener);
    }

    /**
     * addThumb and delThumb both send the id under target_id by GET and expect only a
     * BaseResponseBean.
     */
    public void addThumb(int id, HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_ADD_THUMB);
        getBuilder.addParam("target_id", id);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, listener);
    }
    public void delThumb(int id,HttpAPIModel.HttpAPIListener<BaseResponseBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_DEL_THUMB);
        getBuilder.addParam("target_id", id);
        HttpAPIModel.getInstance().doGet(getBuilder, BaseResponseBean.class, listener);
    }
    /**
     * Sends no parameters; the list comes back as StrikeUpAnchorBean.
     */
    public void getStrikeUp(HttpAPIModel.HttpAPIListener<StrikeUpAnchorBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_STRIKE_UP_LIST);
        HttpAPIModel.getInstance().doGet(getBuilder, StrikeUpAnchorBean.class, listener);
    }
    public void getListNearFilters(HttpAPIModel.HttpAPIListener<NearAnchorFiltersBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_LIST_NEAR_FILTERS);
        HttpAPIModel.getInstance().doGet(getBuilder, NearAnchorFiltersBean.class, listener);
    }

    public void getStrikeUpEx(String id,HttpAPIModel.HttpAPIListener<StrikeUpSpeedBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_STRIKE_UP_LIST_EX);
        getBuilder.addExtra(id);
        HttpAPIModel.getInstance().doGet(getBuilder, StrikeUpSpeedBean.class, listener);
    }
    public void getListNearFiltersEx( HttpAPIModel.HttpAPIListener<NearAnchorFiltersBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_LIST_NEAR_FILTERS_EX);
        HttpAPIModel.getInstance().doGet(getBuilder, NearAnchorFiltersBean.class, listener);
    }

    /**
     * Uses the same paging pair and bean type as getSupportVideo, but without province or city.
     */
    public void getFullRecommendsList(int first, int limit, HttpAPIModel.HttpAPIListener<SupportVideoBean> listener) {
        GetBuilder getBuilder = new GetBuilder(GET_FULL_RECOMMENDS_LIST);
        getBuilder.addParam("first", first);
        getBuilder.addParam("limit", limit);
        HttpAPIModel.getInstance().doGet(getBuilder, SupportVideoBean.class, listener);
    }
}
