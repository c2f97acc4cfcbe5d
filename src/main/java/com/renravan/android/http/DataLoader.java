package com.renravan.android.http;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.renravan.android.sql.BabyData;
import com.renravan.android.sql.BabyTestData;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.util.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Reads a baby's stored height and weight (BABYTESTDATA) off the main thread and sends the chart
 * data to the handler as message 1762831: a HashMap from Constants.CHART_KEYS to points
 * String[]{month of age, value}, height in cm and weight in kg, at birth and now.
 */
public class DataLoader extends Thread {
	public static final int LOADED = 1762831;
	Context context;
	Handler handler;
	String babyId;

	public DataLoader(Context context, Handler handler, String babyId) {
		this.context = context;
		this.handler = handler;
		this.babyId = babyId;
	}

	@Override
	public void run() {
		HashMap<String, ArrayList<String[]>> data = new HashMap<String, ArrayList<String[]>>();
		DaoManage dao = DaoManage.GetDao(context);
		List<BabyTestData> tests = dao.checkOutBabyTestData(babyId);
		BabyData baby = dao.checkreturnB(babyId);
		if (tests.size() != 0 && baby != null) {
			BabyTestData test = tests.get(0);
			long month = (System.currentTimeMillis() - baby.getBirthday()) / (30L * 24 * 3600 * 1000);
			ArrayList<String[]> height = new ArrayList<String[]>();
			height.add(new String[] { "0", "" + test.getHeightbirth() });
			height.add(new String[] { "" + month, "" + test.getHeightaction() });
			data.put(Constants.CHART_KEYS[0], height);
			ArrayList<String[]> weight = new ArrayList<String[]>();
			weight.add(new String[] { "0", "" + test.getWeightbirth() / 1000f });
			weight.add(new String[] { "" + month, "" + test.getWeightaction() / 1000f });
			data.put(Constants.CHART_KEYS[1], weight);
		}
		Message msg = handler.obtainMessage(LOADED, data);
		handler.sendMessage(msg);
	}
}
