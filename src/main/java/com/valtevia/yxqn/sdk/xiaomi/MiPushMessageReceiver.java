/*
 * Receives Xiaomi push callbacks, logs each one under "um_push_tag", and records the latest values
 * the SDK reports in instance fields. The three message callbacks share one rule: store the
 * content and the first non-empty value among topic, alias and user account. The command callbacks
 * store the command arguments only when the result code is 0.
 */
package com.valtevia.yxqn.sdk.xiaomi;

import android.content.Context;
import android.text.TextUtils;

import com.valtevia.device.util.LogUtils;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class MiPushMessageReceiver extends PushMessageReceiver {
    /**
     * Each callback overwrites only the fields it reports, so the other fields keep values from
     * earlier callbacks on this receiver instance.
     */
    private String mRegId;
    private long mResultCode = -1;
    private String mReason;
    private String mCommand;
    private String mMessage;
    private String mTopic;
    private String mAlias;
    private String mUserAccount;
    private String mStartTime;
    private String mEndTime;

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        LogUtils.tag("um_push_tag").infoFormat("onNotificationMessageArrived  : " + message);
        mMessage = message.getContent();
        // Only the first non-empty of topic, alias and account is stored; a message with both a
        // topic and an alias updates only mTopic.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }

    }


    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        LogUtils.tag("um_push_tag").infoFormat("onNotificationMessageClicked  : " + message);

        mMessage = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }

    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        LogUtils.tag("um_push_tag").infoFormat("onReceivePassThroughMessage  : " + message);

        mMessage = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }

    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        LogUtils.tag("um_push_tag").infoFormat("onCommandResult  : " + message);

        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Arguments may be null or short, in which case the missing values are null; with one
        // argument cmdArg2 is null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // Non-zero result codes leave every field unchanged.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            // Unsetting also stores the argument, so mAlias then holds the alias that was just
            // removed.
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            // The two arguments are kept as the start and end of the accepted time.
            if (message.getResultCode() == 0L) {
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        LogUtils.tag("um_push_tag").infoFormat("onReceiveRegisterResult  : " + message);

        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            // Registration results also arrive here, and a success sets mRegId the same way
            // onCommandResult does.
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        }
    }
}
