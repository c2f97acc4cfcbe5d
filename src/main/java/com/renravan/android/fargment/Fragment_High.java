package com.renravan.android.fargment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renravan.android.app.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Height view. The data map comes only from setdata.
 */
public class Fragment_High extends Fragment{
	private View rootView;
	private HashMap<String,ArrayList<String[]>> data;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView=inflater.inflate(R.layout.fragment_high,null);
		// setdata may not have been called before this view is created, e.g. after the
		// fragment is recreated, so data can still be null here.
		Log.e("bmiac","high="+(data==null?"null":data.size()));
		return rootView;
	}
	public void setdata(HashMap<String,ArrayList<String[]>> map){
		this.data=map;
	}
	
}
