/*
 * Builds HTML font-tag strings that show the names in one colour and the remaining reply text in
 * another. The three-argument form leaves out the reply word and the target name when toName is
 * null.
 */
package com.zalvitro.vivi.util;

public class TextUtil {
    public static String setDifferentColor(String fromName,String content){

        String html="<font color=\"#6B6F78\"> 回复</font>"+
                "<font color=\"#4CAEF3\">"+fromName+": "+"</font>"+"</font>"+
                "<font color=\"#6B6F78\">"+content+"</font>";
        return html;
    }

    public static String setDifferentColor(String fromName,String toName,String content){

        String html="<font color=\"#4CAEF3\"> "+fromName+"</font>"+
                "<font color=\"#6B6F78\"> "+(toName==null?"":"回复</font>"+"<font color=\"#4CAEF3\">"+toName)+": "+"</font>"+"</font>"+
                "<font color=\"#6B6F78\">"+content+"</font>";

        return html;
    }
}
