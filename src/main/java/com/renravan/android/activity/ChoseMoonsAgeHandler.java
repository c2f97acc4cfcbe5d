/*
 * Runs the ChoseMoonsAge screen's save step on the handler's thread and updates its next button
 * text. Saving checks that a sex was chosen, fills the activity's baby record from the date
 * picker, then either updates an existing baby (babyId above zero) or inserts a new one as the
 * only live baby with a renamed cover image, reloads the baby age, starts an upload when logged in
 * and closes the screen.
 */
package com.renravan.android.activity;

import android.content.Intent;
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

final class ChoseMoonsAgeHandler extends Handler {
	final ChoseMoonsAge activity;
	
	ChoseMoonsAgeHandler(ChoseMoonsAge a) {
		activity = a;
	}
	
	public final void handleMessage(Message msg) {
		switch(msg.what) {
		// msg.obj must be a String; it becomes the next button's label.
		case 3287172:
			activity.nextButton.setText((String)msg.obj);
            break;
		case 324531:
			// A negative sex means neither gender panel was clicked; the save stops here with a
			// notice.
			if (activity.sex < 0) {
                Toast.makeText(activity.getApplicationContext(), "请选择宝宝的性别", 1000).show();
            } else {
                long birthday = activity.datePicker.getTime();
                activity.baby.setBirthday(birthday);
                activity.baby.setSex((long) activity.sex);
                // 设置名字
                activity.baby.setName("您的宝宝");
                // Concatenation never yields null; the string is "-1" when loginId is -1, and then
                // no upload starts.
                String userTokenStr = activity.loginId + "";
                // Editing path: the record is updated in place and uploaded with mode 2.
                if (activity.babyId > 0) {
                    DaoManage.GetDao(activity.getApplicationContext())
                            .updatatBabyData(activity.baby);
                    BabyAgeUtil.loadBabyAgeFromActivity(activity.activity);

                    // 上传宝宝的信息
                    List<BabyData> babyDatas = new ArrayList<BabyData>();
                    babyDatas.add(activity.baby);
                    if (userTokenStr != null && !userTokenStr.equals("-1")) {
                        // With no newly picked image, the stored cover path is sent instead.
                        if (activity.coverPath.equals("")) {
                            activity.coverPath = activity.baby.getCover();
                        }
                        new BabyDataUploadTask(
                                activity.activity,
                                activity.handler,
                                2,
                                babyDatas, userTokenStr,
                                activity.coverPath);
                    }

                    activity.finish();
                } else {
                    // New baby path: the record starts live, stamped with the current time, with
                    // addmonth 0.
                    activity.baby.setIslive(1L);
                    activity.baby.setTimestamp(System.currentTimeMillis());
                    activity.baby.setAddmonth(0L);
                    List<BabyData> saveBabydataList = DaoManage.GetDao(activity.getApplicationContext())
                            .getBabydata(true);
                    // 新建成的baby更新的时候，其他
                    // 宝宝islive设置为false
                    for (int i=0; i<saveBabydataList.size();i++){
                        saveBabydataList.get(i).setIslive(0L);
                        DaoManage.GetDao(activity.getApplicationContext()).updatatBabyData(
                        		saveBabydataList.get(i));
                    }

                    // A picked image is moved into imageDir under its MD5 hash name, e.g. hash abc
                    // gives imageDir + "abc.jpg", so identical images map to one file name.
                    if (!activity.coverPath.equals("")) {// 说明有修改头像
                        File changeHead = new File(activity.coverPath);
                        String md5_name_str = Md5Util.getFileMd5(changeHead);

                        md5_name_str = AppUtils.imageDir
                                + md5_name_str + ".jpg";
                        File newFile = new File(md5_name_str);
                        boolean moved = false;
                        try {
                            newFile.createNewFile();
                            moved = changeHead.renameTo(newFile);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // If the rename fails or throws, the cover keeps pointing at the original
                        // file.
                        if (!moved) {
                            newFile = changeHead;
                        }
                        activity.baby.setCover(newFile.getPath());
                        activity.coverPath = newFile.getPath();
                    }

                    Logger.log(activity.tag, "changeheadpath = " + activity.coverPath);
                    // The insert runs after the cover path is final so the stored record holds the
                    // renamed file.
                    DaoManage.GetDao(activity.getApplicationContext()).insertBabyData(activity.baby);
                    // 上传宝宝的信息
                    List<BabyData> babyDatas = new ArrayList<BabyData>();
                    babyDatas.add(activity.baby);
                    if (userTokenStr != null && !userTokenStr.equals("-1")) {
                    	// Mode 1 marks a new record, against mode 2 for an update.
                    	new BabyDataUploadTask(
                                activity.activity,
                                activity.handler,
                                1,
                                babyDatas, userTokenStr,activity.coverPath);
                    }
                    // passEnabled decides whether the main FragmentAactivityM_ screen opens before
                    // this one finishes.
                    if (activity.passEnabled) {
                        Intent nintent = new Intent();
                        nintent.setClass(activity,FragmentAactivityM_.class);
                        activity.startActivity(nintent);
                    }
                    BabyAgeUtil.loadBabyAgeFromActivity(activity.activity);
                    activity.finish();
                }
            }
			break;
		default:
			break;
		}
	}
}
