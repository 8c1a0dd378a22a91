/*
 * Copies the notification jump parameters (target, targetType, pushId) from a launch intent into a
 * shared static map, 50 ms after the call. Plain extras are read first, then the extras of a
 * Xiaomi push message stored under "key_message". Code reading targetMap sees the new values only
 * after that delay has passed.
 */
package com.nordelia.e3e3.e3e3_b2.receiver;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.xiaomi.mipush.sdk.MiPushMessage;

import java.util.HashMap;
import java.util.Map;

public class NoticeHandle {
    /**
     * Process-wide and never cleared here, so values from an earlier intent remain until a later
     * one replaces them.
     */
    public static Map<String,String> targetMap=new HashMap<>();
    public static void getIntentData(Intent intent){
        // new Handler() binds to the calling thread's Looper, so getIntentData must be called on a
        // thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (intent!=null){
                    Bundle bundle = intent.getExtras();
                    if(bundle!=null){
                        String target=bundle.getString("target");
                        String targetType=bundle.getString("targetType");
                        String pushId=bundle.getString("pushId");
                        MiPushMessage miMessage=null;
                        String push_target=null;
                        String push_targetType=null;
                        String push_pushId=null;
                        // 小米推送消息里的跳转参数
                        if(intent.getSerializableExtra("key_message") != null){
                            miMessage = (MiPushMessage) intent.getSerializableExtra("key_message");
                            push_target=miMessage.getExtra().get("target");
                            push_targetType=miMessage.getExtra().get("targetType");
                            push_pushId=miMessage.getExtra().get("pushId");
                        }
                        // A set is written only when its targetType is non-empty, and target and
                        // pushId are then stored even if null.
                        if(targetType!=null&&!targetType.isEmpty()){
                            targetMap.put("target",target);
                            targetMap.put("targetType",targetType);
                            targetMap.put("pushId",pushId);
                        }
                        // The Xiaomi values are put last, so they win. For example, an extra
                        // targetType "a" and a Xiaomi targetType "b" leave "b" in the map.
                        if(push_targetType!=null&&!push_targetType.isEmpty()){
                            targetMap.put("target",push_target);
                            targetMap.put("targetType",push_targetType);
                            targetMap.put("pushId",push_pushId);
                        }
                    }
                }
            }
        },50);
    }
}
