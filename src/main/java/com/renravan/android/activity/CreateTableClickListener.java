/*
 * Handles the confirm button of MusicNewYiJian. An empty name only shows a prompt. Otherwise a
 * user collect table is created through DaoManage and the chosen tracks are added to it. A
 * shortcut is then placed and the settings screen for the new id opens before this screen
 * finishes.
 */
package com.renravan.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.renravan.android.sql.DaoManage;
import com.renravan.android.tool.AppUtils;

/** 新建列表按钮点击监听 */
final class CreateTableClickListener implements View.OnClickListener
{
    CreateTableClickListener(MusicNewYiJian activity, EditText inputText)
    {
    	this.activity = activity;
    	this.input = inputText;
    }

    @Override
    public final void onClick(View view)
    {
        String name = input.getEditableText().toString();

        // The toString result is never null here, so the empty check is what rejects input; a name
        // of only spaces still passes.
        if (name != null && !name.equals(""))
        {
            // 列表id = 1000 + 时间. The table, collect and custom records are written before the
            // tracks are added to tableId.
            long tableId = DaoManage.GetDao(activity.getApplicationContext()).addCollectTable(name,
                    DaoManage.TABLE_USER_COLLECT, "", DaoManage.TYPE_LOCAL_COLLECT);

            // This needs the id returned by addCollectTable, so the table must be created first.
            activity.addMusicToTable(tableId);
            // The shortcut uses the same id and name, so it points at the table just created.
            AppUtils.addShortcut(activity.getApplicationContext(), tableId, name);
            
            Intent intent = new Intent();
            intent.setClass(activity, Music_YiJianSeting_.class);
            intent.putExtra("id", tableId);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);

            // 创建完成
            activity.finish();
        }
        else
          Toast.makeText(activity.getApplicationContext(), "请输入名称", 1000).show();
    }
    
    final MusicNewYiJian activity;
    private final EditText input;
}
