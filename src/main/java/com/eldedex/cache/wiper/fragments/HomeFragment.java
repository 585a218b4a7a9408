package com.eldedex.cache.wiper.fragments;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldedex.cache.wiper.R;

/**
 * The home page; its buttons call the activity's handlers through android:onClick. With
 * DisplaySizes on it also shows the sizes that CacheSizeTask stored.
 */
public class HomeFragment extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_home, container, false);
		// DisplaySizes defaults to false, so the sizes view keeps the visibility set in the
		// layout.
		if (getActivity().getSharedPreferences("Settings", Context.MODE_PRIVATE).getBoolean("DisplaySizes", false)) {
			SharedPreferences DataStore = getActivity().getSharedPreferences("DataStore", Context.MODE_PRIVATE);
			TextView sizes = (TextView) view.findViewById(R.id.sizes);
			// An empty string is shown for any size that has not been stored yet.
			sizes.setText(getString(R.string.sizes, DataStore.getString("Sizes-Cache", ""), DataStore.getString("Sizes-Dalvik", "")));
			sizes.setVisibility(View.VISIBLE);
		}
		return view;
	}
}
