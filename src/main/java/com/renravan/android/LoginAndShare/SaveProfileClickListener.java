/*
 * Saves the edited profile by starting an AvatarUploader with the user id and nickname, plus the
 * new avatar when one was picked. The nickname is kept on the activity so that UserDataEditHandler
 * can store it when the upload succeeds. The button stays disabled until that handler re-enables
 * it.
 */
package com.renravan.android.LoginAndShare;

import android.view.View;
import android.widget.Button;

import com.renravan.android.net.AvatarUploader;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.tool.Md5Util;
import com.renravan.net.FormFile;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

final class SaveProfileClickListener implements View.OnClickListener {
    final UserDataEditActivity activity;
    
    SaveProfileClickListener(UserDataEditActivity aActivity) {
        this.activity = aActivity;
    }
	@Override
	public final void onClick(View v) {
		activity.nickname = activity.nicknameEdit.getEditableText().toString();
		((Button)v).setText("正在保存请稍后");
		activity.setButtonEnabled((Button)v, false);
		Map<String, String> params = new HashMap<String, String>();
		params.put("status", "1");

		params.put("_id", activity.userId +"");
		params.put("name", activity.nickname +"");
		FormFile[] files=null;
		int status2;

		// The path counts as absent when it is null, empty or the text "null"; status2 is 1 with
		// an avatar file and 2 without one.
		if(activity.imagePathOverride != null && !activity.imagePathOverride.equals("") && !activity.imagePathOverride.equals("null")){
			File change =new File(activity.imagePathOverride);
			// The file is renamed to its content MD5 plus ".jpg", so the same picture always gets
			// the same name under imageDir.
			String  name=Md5Util.getFileMd5(change);
			File  file=new File(AppUtils.imageDir+name+".jpg");
			// If createNewFile throws, the rename and path update are skipped, but the FormFile
			// below still names the target file.
			try {
				file.createNewFile();
				change.renameTo(file);
	    		activity.imagePathOverride = file.getPath();

			} catch (IOException e) {
				e.printStackTrace();
			} 
			files = new FormFile[] {new FormFile(file.getName(), file , "avatar", "image/jpeg")};

			status2=1;
    	}else{
    		status2=2;
    	}
		params.put("status2", status2+"");
		new AvatarUploader(activity.getApplicationContext(),params, files, activity.handler).start();

	}

}
