package com.eldedex.cache.wiper.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eldedex.cache.wiper.R;

/**
 * The tools page; its buttons call the activity's handlers through android:onClick.
 */
public class ToolsFragment extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the view to the container.
		return inflater.inflate(R.layout.fragment_tools, container, false);
	}
}
