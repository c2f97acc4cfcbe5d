/*
 * Processes the server's login sync reply for a UserDataUploader and merges it into local storage.
 * Raw reply text (1762831) is parsed into a LoginResponseData and posted to owner.handler as
 * 1558241276. That case updates the stored profile, updates or inserts baby rows, inserts
 * collected works, and starts a PicDownloader for every image whose file name changed. Code 101
 * goes on to owner.callbackHandler as 1558241276 and failures as 15827237, so the uploader's
 * caller sees one success code and one failure code.
 */
package com.renravan.android.LoginAndShare;

import android.os.Handler;
import android.os.Message;

import com.renravan.android.net.LoginResponseData;
import com.renravan.android.request.JsonWrapper;
import com.renravan.android.sql.BabyData;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.ReadWorks;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.tool.BabyAgeUtil;
import com.renravan.android.tool.Logger;
import com.renravan.android.tool.PicDownloader;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class LoginResultHandler extends Handler {
    /**
     * Uploader whose context, tag, handler and callbackHandler the cases use.
     */
    final UserDataUploader owner;
    
    LoginResultHandler(UserDataUploader uuser) {
        owner = uuser;
    }
    @Override
    public final void handleMessage(Message msg)
    {
    	// Set per baby while parsing or merging; each message starts with it empty.
    	String bcover = "";	
    	switch(msg.what)
    	{
    	// msg.obj must be a LoginResponseData. Each entry added to picList is a pair of remote URL
    	// and local target path.
    	case 1558241276:
    		ArrayList<String[]> picList = new ArrayList<String[]>();
    		LoginResponseData loginD = ((LoginResponseData)msg.obj);
    		String cicn = UserPreferences.getInstance(owner.context).getIcon() ;
    		// Only the last path segment is compared. Example: stored "a/b/x.png" and received
    		// "u/x.png" both reduce to "x.png", so no download is queued; an empty stored icon
    		// stays empty, because split returns one element.
    		String [] cicnstr = cicn.split("/");
    		if(cicnstr.length > 1){
    			cicn = cicnstr[cicnstr.length-1];
    		}
    		String bicn=loginD.userInfo.icon;
			// A received icon without "/" is compared whole.
			String [] bicnstr = loginD.userInfo.icon.split("/");
    		if(bicnstr.length > 1){
    			bicn = bicnstr[bicnstr.length-1];
    		}
    		Logger.error(owner.uploadTag,"cicn = "+cicn +"  bicn = "+bicn);
    		// On a mismatch the full received icon path is stored, and the image is fetched into
    		// imageDir under its file name.
    		if(!cicn.equals(bicn)){
    			UserPreferences.getInstance(owner.context).setIcon(loginD.userInfo.icon);
    			picList.add(new String[]{"http://img.example/"+loginD.userInfo.icon, AppUtils.imageDir+bicn});
    		}
    		// Name, id and tel are overwritten from the reply on every sync, whether or not they
    		// changed.
    		UserPreferences.getInstance(owner.context).setName(loginD.userInfo.name);
    		UserPreferences.getInstance(owner.context).setUserId(loginD.userInfo.userId);
    		UserPreferences.getInstance(owner.context).setTel(loginD.userInfo.tel);
    		// When getBabydata(true) returns nothing and the reply has babies, the first received
    		// baby is flagged live (1) before the loop below stores it, and the age helper is
    		// reloaded before that insert.
    		if(DaoManage.GetDao(owner.context).getBabydata(true).size() == 0 && loginD.babyInfo.list.size() != 0){
    			loginD.babyInfo.list.get(0).setIslive(1l);
    			BabyAgeUtil.loadBabyAgeFromContext(owner.context);
    		}
    		for(int i = 0 ; i < loginD.babyInfo.list.size() ;i++){
    			Logger.error(owner.uploadTag, "mBabyD = "+loginD.babyInfo.list.get(i).getBagbyid());
    			// A non-null result is updated in place; null leads to an insert.
    			BabyData chekbaby = DaoManage.GetDao(owner.context).checkreturnB(loginD.babyInfo.list.get(i));
    			if(chekbaby != null){
    				Logger.error(owner.uploadTag, "pic = "+chekbaby.getCover());
    				Logger.error(owner.uploadTag, "pic 2 = "+loginD.babyInfo.list.get(i).getCover());
    				
    				String cpic=loginD.babyInfo.list.get(i).getCover();
    				String bpic=chekbaby.getCover();
        			// Both covers reduce to their last segment. The local cover becomes imageDir
        			// plus the received file name only when the names differ, while birthday, name
        			// and sex are copied in every case.
        			String [] cpicstr = cpic.split("/");
    	    		if(cpicstr.length > 1){
    	    			cpic = cpicstr[cpicstr.length-1];
    	    		}
    	    		String [] bpicstr = bpic.split("/");
    	    		if(bpicstr.length > 1){
    	    			bpic = bpicstr[bpicstr.length-1];
    	    		}
    				if(!cpic.equals(bpic)){
    					chekbaby.setCover(AppUtils.imageDir+cpic);
    					picList.add(new String[]{"http://img.example/"+loginD.babyInfo.list.get(i).getCover(), AppUtils.imageDir+cpic});
    				}
    				chekbaby.setBirthday(loginD.babyInfo.list.get(i).getBirthday());
    				chekbaby.setName(loginD.babyInfo.list.get(i).getName());
    				chekbaby.setSex(loginD.babyInfo.list.get(i).getSex());
    				DaoManage.GetDao(owner.context).updatatBabyData(chekbaby);
    			}else{
    				// A new baby's cover is kept only if it contains "/": "img/b1.jpg" becomes
    				// imageDir+"b1.jpg" and is queued for download, while a bare "b1.jpg" or "" is
    				// stored as empty.
    				String spic=loginD.babyInfo.list.get(i).getCover();
        			String [] spicstr = spic.split("/");
    				if(spicstr.length > 1){
    					spic = spicstr[spicstr.length-1];
    					bcover = AppUtils.imageDir+spic;
    					picList.add(new String[]{"http://img.example/"+loginD.babyInfo.list.get(i).getCover(), AppUtils.imageDir+spic});
    				}else{
    					bcover="";
    				}
    				loginD.babyInfo.list.get(i).setCover(bcover);
    				DaoManage.GetDao(owner.context).insertBabyData(loginD.babyInfo.list.get(i));
				}
    		}
    		// Works are passed to insertReadWorks one by one, with no lookup here as there is for
    		// babies.
    		for(int i = 0 ; i < loginD.collectInfo.list.size() ;i++){
    			Logger.error(owner.uploadTag, "mWorkD = "+loginD.collectInfo.list.get(i).getName());
    			DaoManage.GetDao(owner.context).insertReadWorks(loginD.collectInfo.list.get(i));
    		}
    		// Started even when the list is empty, with owner.handler as its handler.
    		PicDownloader picD = new PicDownloader(picList, owner.handler);
			picD.start();
    		break;
    	case 101:
    		// Forwarded as the success code for the uploader's caller.
    		LoginResultHandler.this.owner.callbackHandler.sendEmptyMessage(1558241276);
    		break;
    	case 15827237:
    		// A failed upload or an unreadable reply goes on to callbackHandler under the same code.
    		LoginResultHandler.this.owner.callbackHandler.sendEmptyMessage(15827237);
    		break;
    	// Raw reply text. A resultCode of 1 posts a LoginResponseData as 1558241276. Any other
    	// code logs resultDesc and posts 15827237. A null or empty reply, or a JSONException outside the inner
    	// blocks, posts 15827237.
    	case 1762831:
    		String ReturnString = (String) msg.obj;	
        	try {
        		Logger.debug(owner.uploadTag, "SUCCESS "+ReturnString);
        		if(ReturnString!= null && ReturnString != "")
        		{
        			JSONObject jO = new JSONObject(ReturnString);
    				JsonWrapper jW = new JsonWrapper(jO);
    				// resultCode sits inside the "result" object, and only 1 counts as success.
    				int dd = jW.getObject("result").getInt("resultCode");
    				Logger.debug(owner.uploadTag, "dd = "+dd);
    				if(dd==1)
    				{
    					LoginResponseData resD = new LoginResponseData();
    					resD.babyInfo.up = jW.getInt("baby_up");
        				resD.babyInfo.down = jW.getInt("baby_down");
        				// A JSONException in this block ends the baby loop but keeps the babies
        				// already added, and parsing goes on with the collected works.
        				try {  
        	                 JSONArray ja1 = jW.getArray("baby");  
        	                 for (int i=0; i<ja1.length(); i++)   
        	                 {  
        	                  BabyData   mBabyD = new BabyData();   
        	                  JsonWrapper jow = new JsonWrapper(ja1.getJSONObject(i));  
        	                  mBabyD.setBagbyid(jow.getString("babyid"));
        	                  mBabyD.setBirthday(jow.getLong("birthday"));
        	                  bcover=jow.getString("bimg");
        	                  // A cover is kept only when its text contains .png, .jpg or .jpeg
        	                  // anywhere; otherwise it is stored empty, and the merge step then
        	                  // treats it as having no image.
        	                  if(bcover.contains(".png")||bcover.contains(".jpg")||bcover.contains(".jpeg"))
        	                  {
        	                	  mBabyD.setCover(bcover);
        	                  }else{
        	                	  mBabyD.setCover("");
        	                  }                   
        	                  mBabyD.setName(jow.getString("name"));
        	                  mBabyD.setSex(jow.getLong("sex"));
        	                  mBabyD.setTimestamp(jow.getLong("lasttime"));
        	                  // Every parsed baby starts as not live; the merge step may flag the
        	                  // first one.
        	                  mBabyD.setIslive((long) 0);
        	                  
        	                  resD.babyInfo.list.add(mBabyD);
        	                 }  
        	                } catch (JSONException e) {  
        	                 e.printStackTrace();  
        	                }  
        				resD.collectInfo.up = jW.getInt("baby_up");
        				resD.collectInfo.down = jW.getInt("baby_down");
        	        	// Same partial-failure rule as the baby block: works added before an
        	        	// exception stay in the list.
        	        	try {  
        	                 JSONArray ja2 = jW.getArray("collect");  
        	                 for (int i=0; i<ja2.length(); i++)   
        	                 {  
        	                  ReadWorks mWorkD = new ReadWorks();  
        	                  JsonWrapper jow = new JsonWrapper(ja2.getJSONObject(i));  
        	                  mWorkD.setClassify(jow.getString("pid"));
        	                  // Every listed work is marked as collected.
        	                  mWorkD.setIscollect(1L);
        	                  mWorkD.setListid(jow.getLong("aid"));
        	                  mWorkD.setName(jow.getString("title"));
        	                  mWorkD.setTimestamp(jow.getLong("ctime"));
        	                  resD.collectInfo.list.add(mWorkD);
        	                 }  
        	                } catch (JSONException e) {  
        	                 e.printStackTrace();  
        	                }
        	        	// User fields come from the "reg" object; uimg goes through the same
        	        	// extension filter as baby covers.
        	        	JsonWrapper jow = new JsonWrapper(jW.getObject("reg"));  
        	            resD.userInfo.userId = jow.getLong("id");
        	            resD.userInfo.name = jow.getString("name");
        	            resD.userInfo.tel = jow.getString("tel");
        	            String cul =jow.getString("uimg");
        	            if(cul.contains(".png")||cul.contains(".jpg")||cul.contains(".jpeg"))
        	            {
        	            	resD.userInfo.icon = cul;
        	            }else{
        	            	resD.userInfo.icon = "";
        	            }
        	            Message lMessage = new Message();
						lMessage.what = 1558241276;
						lMessage.obj = resD;
						// Posted to owner.handler instead of being handled inline, so the merge
						// runs as a separate 1558241276 message.
						LoginResultHandler.this.owner.handler.sendMessage(lMessage);
    				}else{
        				String resultDesc = jW.getString("resultDesc");
        				Logger.error(owner.uploadTag, "resultDesc"+resultDesc);
        				LoginResultHandler.this.owner.handler.sendEmptyMessage(15827237);
        			}
        		}else{
        			Logger.error(owner.uploadTag, "ReturnString ERROR");
        			LoginResultHandler.this.owner.handler.sendEmptyMessage(15827237);
        		}
    		} catch (JSONException e) {
    			e.printStackTrace();
    			LoginResultHandler.this.owner.handler.sendEmptyMessage(15827237);
    		}
    		break;
    	case 1762832:
        	// Only logged; nothing is posted to either handler.
        	Logger.error(owner.uploadTag, " msg.obj ERROR "+ (String)msg.obj);
    		break;
    	default:
    		break;
    }
}
}
