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
		// setdata must be called before this view is created. Otherwise data is null and size()
		// throws NullPointerException.
		Log.e("bmiac","high="+data.size());
		return rootView;
	}
	public void setdata(HashMap<String,ArrayList<String[]>> map){
		this.data=map;
	}
	
}
