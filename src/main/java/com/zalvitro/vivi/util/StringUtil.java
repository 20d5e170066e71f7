/*
 * Counts non-overlapping occurrences by cutting the source after each match, so "aaaa" with "aa"
 * gives 2, not 3.
 */
package com.zalvitro.vivi.util;

public class StringUtil {
    public static int countStringNumber(String sourceString,String findString){
        int count=0;
        while(sourceString.indexOf(findString)>-1){
            count++;
            // 截掉已找到的部分，继续查找
            sourceString=sourceString.substring(sourceString.indexOf(findString)+findString.length());
        }
        return count;
    }
}
