/*
 * Runs the ChoseMoonsEdit screen's save step on the handler's thread and updates its date button
 * text. Saving requires a chosen sex, copies birthday, sex and typed name into the baby record,
 * moves a newly picked cover under its MD5 name, updates the stored record, reloads the baby age,
 * uploads when logged in and closes the screen. Unlike ChoseMoonsAgeHandler, it only updates and
 * never inserts.
 */
package com.renravan.android.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.renravan.android.net.BabyDataUploadTask;
import com.renravan.android.sql.BabyData;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.tool.BabyAgeUtil;
import com.renravan.android.tool.Logger;
import com.renravan.android.tool.Md5Util;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

final class ChoseMoonsEditHandler extends Handler {
    final ChoseMoonsEdit activity;

    ChoseMoonsEditHandler(ChoseMoonsEdit a) {
        activity = a;
    }

    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 3287172:
                // msg.obj must be a String.
                activity.dateButton.setText((String) msg.obj);
                break;
            case 324531:
                // A negative sex means no gender was chosen; nothing is saved.
                if (activity.sex < 0) {
                    Toast.makeText(activity.getApplicationContext(),
                    		"请选择宝宝的性别",
                            1000).show();
                } else {
                    // The birthday comes from the activity field set elsewhere, not from a picker
                    // read here.
                    activity.baby.setBirthday(activity.birthday);
                    activity.baby.setSex((long) activity.sex);
                    activity.baby.setName(activity.nameEdit.getEditableText()
                            .toString());
                    String userTokenStr = activity.loginId + "";

                    // E.g. hash abc gives imageDir + "abc.jpg"; if the rename fails or throws, the
                    // original path is kept.
                    if (!activity.coverPath.equals("")) {// 说明有修改头像
                        File changeHead = new File(activity.coverPath);
                        String md5_name_str = Md5Util.getFileMd5(changeHead);

                        md5_name_str = AppUtils.imageDir
                                + md5_name_str + ".jpg";
                        File newFile = new File(md5_name_str);
                        boolean renamed = false;
                        try {
                            newFile.createNewFile();
                            renamed = changeHead.renameTo(newFile);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (!renamed) {
                            newFile = changeHead;
                        }
                        activity.baby.setCover(newFile.getPath());
                        activity.coverPath = newFile.getPath();
                    }

                    // The update runs after the cover path is settled so the record stores the
                    // final file.
                    DaoManage.GetDao(activity.getApplicationContext())
                            .updatatBabyData(activity.baby);
                    Logger.log(activity.logTag, "changeheadpath = "
                            + activity.coverPath);

                    BabyAgeUtil.loadBabyAgeFromActivity(activity.hostActivity);

                    // 上传宝宝的信息
                    if (userTokenStr != null
                            && !userTokenStr.equals("-1")) {
                        List<BabyData> babyDatas = new ArrayList<BabyData>();
                        babyDatas.add(activity.baby);
                        new BabyDataUploadTask(activity.hostActivity,
                                activity.handler,
                                2, babyDatas,
                                userTokenStr, activity.coverPath);
                    }
                    activity.finish();
                }
                break;
            default:
                break;
        }
    }
}
