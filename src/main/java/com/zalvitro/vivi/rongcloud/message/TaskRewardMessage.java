/*
 * Carries a task reward notice: task id, task text and a gold amount. encode turns it into UTF-8
 * JSON, the byte[] constructor reads that JSON back, and writeToParcel with CREATOR handle Android
 * parcels. obtain builds instances for sending.
 */
package com.zalvitro.vivi.rongcloud.message;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.DestructionTag;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 任务奖励消息
 */
@MessageTag(value = "TaskReward", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
@DestructionTag
public class TaskRewardMessage extends MessageContent {
    // 消息TAG
    private final String TAG = "TaskRewardMessage";
    private long task_id;
	private String task;
	/**
	 * Gold is a long in both forms; a payload without "gold" leaves it at 0.
	 */
	private long gold;

    /**
     * Reads long, string, long, then the same three in ParcelUtils form, matching writeToParcel;
     * the second group overwrites the first.
     */
    public TaskRewardMessage(Parcel in) {
        this.task_id = in.readLong();
		this.task = in.readString();
		this.gold = in.readLong();
		setTask_id(ParcelUtils.readLongFromParcel(in));
		setTask(ParcelUtils.readFromParcel(in));
		setGold(ParcelUtils.readLongFromParcel(in));
    }

    public TaskRewardMessage(long task_id, String task, long gold) {
		this.task_id = task_id;
		this.task = task;
		this.gold = gold;
    }

    /**
     * Absent keys keep defaults (0 or null), and a parse failure is only logged.
     */
    public TaskRewardMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("task_id"))
                setTask_id(jsonObj.optLong("task_id"));
            if (jsonObj.has("task"))
				setTask(jsonObj.optString("task"));
            // optLong truncates fractions and parses numeric strings, so 12.7 or "12.7" yields 12;
            // non-numeric values yield 0.
            if (jsonObj.has("gold"))
				setGold(jsonObj.optLong("gold"));
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * 实例化消息
     *
     * @return 消息实例。
     */
    public static TaskRewardMessage obtain(long task_id, String task, long gold) {
        return new TaskRewardMessage(task_id, task, gold);
    }

    @Override
    public byte[] encode() {
        // A null task is dropped from the payload by put, so decoding leaves task null.
        JSONObject data = new JSONObject();
        try {
			data.put("task_id", getTask_id());
			data.put("task", getTask());
			data.put("gold", getGold());
        } catch (Exception e) {

            Log.e(TAG, e.getMessage());
        }
        try {
            return data.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor: plain task_id, task, gold, then the same via
        // ParcelUtils.
        dest.writeLong(this.task_id);
		dest.writeString(this.task);
		dest.writeLong(this.gold);
		ParcelUtils.writeToParcel(dest, getTask_id());
		ParcelUtils.writeToParcel(dest, getTask());
		ParcelUtils.writeToParcel(dest, getGold());
    }

    public static final Creator<TaskRewardMessage> CREATOR = new Creator<TaskRewardMessage>() {

        @Override
        public TaskRewardMessage createFromParcel(Parcel source) {
            return new TaskRewardMessage(source);
        }

        @Override
        public TaskRewardMessage[] newArray(int size) {
            return new TaskRewardMessage[size];
        }
    };

	public String getTask() {
		return task;
	}

	public void setTask(String task) {
		this.task = task;
	}

	public long getTask_id() {
		return task_id;
	}

	public void setTask_id(long task_id) {
		this.task_id = task_id;
	}

    public long getGold() {
        return gold;
    }

    public void setGold(long gold) {
        this.gold = gold;
    }
}
