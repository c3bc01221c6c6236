/*
 * Lists plans from BigHolder, stores the chosen plan's id and position in
 * "VPNServices_App_Defaults", and moves on through handleAction(8, ...). fill builds a PlanAdapter
 * from getPlansMap, selects row 0, and shows the free VPN button only when planlist holds a plan
 * with id "-1". updatePlanList asks the server for plans with the user's credentials. done hides
 * the progress indicator and gives the response to BigHolder.parsePlans but does not rebuild the
 * list. getContext supplies the parent activity as the context.
 */
package com.rennono.astrillvpn.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennono.astrillvpn.R;
import com.rennono.astrillvpn.adapters.PlanAdapter;
import com.rennono.astrillvpn.holders.BigHolder;
import com.rennono.astrillvpn.holders.PlanHolder;
import com.rennono.vpnservices.constants.ServerApiConst;
import com.rennono.vpnservices.net.RestPostTask;
import com.rennono.vpnservices.net.ServerApiHelper;
import com.rennono.vpnservices.safetask.AbstractSafeAsyncTask;

import java.util.HashMap;
import java.util.List;

public class SelectPlanFragment extends BaseFragment implements AbstractSafeAsyncTask.IHandler {
	public static SelectPlanFragment getInstance() {
		return new SelectPlanFragment();
	}
	
	/**
	 * These are the adapter's row maps; each row's "idx" points into planList, so a row position
	 * and a planList index can differ.
	 */
	List<HashMap<String,Object>> plans;
	List<PlanHolder> planList;
	PlanAdapter adapter;
	ListView planListView;
	TextView nextBtn;
	TextView get_free_vpn_btn;
	RelativeLayout vpn_free;
	ImageView logo;
	/**
	 * Stays 0 when no free plan exists, and the free button is then hidden.
	 */
	int free_plan_pos = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	public void updatePlanList() {
		mParentActivity.showProgress();

		new RestPostTask(ServerApiConst.AOSGETPLANS_ID, mParentActivity.altHostIndex, this, mParentActivity.requestConfig, mParentActivity.preferences, mParentActivity)
		.execute(ServerApiHelper.getInstance(mParentActivity).getGetPlansRequestParams(mParentActivity.getUsername(), mParentActivity.getPassword()));		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return initView(inflater, R.layout.select_vpn_plan2);
	}
	
	@Override
	protected void initViews() {
		planListView = mView.findViewById(R.id.plan_list);
		nextBtn = mView.findViewById(R.id.navigation_button);
		get_free_vpn_btn = mView.findViewById(R.id.get_free_vpn_btn);
		vpn_free = mView.findViewById(R.id.vpn_free);
		logo = mView.findViewById(R.id.logo);
	}

	@Override
	public void fill() {
		plans = BigHolder.getInstance().getPlansMap(getActivity());
		planList = BigHolder.getInstance().planlist;
		// the free plan has id "-1"; show the free VPN button only if it is offered
		int count = 0;
		// The loop stops at the first "-1", so count ends as 0 or 1.
		for(int i=0;i < planList.size();i++) {
			if(planList.get(i).planId.equals("-1")) {
				free_plan_pos = i;
				count++;
				break;
			}
		}
if(count > 0)
		vpn_free.setVisibility(View.VISIBLE);
else vpn_free.setVisibility(View.GONE);
		String[] from = new String[] {"title", "price", "price_mon"};
		// Rows bind the keys title, price and price_mon to the three views in plan_item.
		adapter = new PlanAdapter(getActivity().getBaseContext(), plans, R.layout.plan_item, from, new int[] {R.id.text1, R.id.price, R.id.price_mon});
		planListView.setAdapter(adapter);
		// This fires the click listener, which calls selectPlan(0), and the next line calls it
		// again, so row 0 is saved either way. fill needs at least one plan, because row 0 is read
		// directly.
		planListView.performItemClick(adapter.getView(0, null, planListView), 0, adapter.getItemId(0));
		selectPlan(0);
	}

	public void selectPlan(int pos) {
		adapter.setSelectedItemPos(pos);
		// Example: if row 0 has "idx" 2, plan_id becomes planList.get(2).planId and plan_pos
		// becomes "2".
		Integer idx = (Integer) plans.get(pos).get("idx");
		SharedPreferences.Editor editor = getActivity().getSharedPreferences("VPNServices_App_Defaults", 0).edit();
		editor.putString("plan_id", planList.get(idx).planId).commit();
		// plan_pos stores the planList index as a string, not the row position.
		editor.putString("plan_pos", ""+idx).commit();
	}

	@Override
	protected void setListeners() {
		planListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            	selectPlan(position);
            }
		});

		nextBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mParentActivity.handleAction(8, new Object());
			}
		});

		get_free_vpn_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SharedPreferences.Editor editor = getActivity().getSharedPreferences("VPNServices_App_Defaults", 0).edit();
				// Writes the free plan's id and index directly without changing the list's
				// selected row.
				editor.putString("plan_id", "-1").putString("plan_pos", ""+free_plan_pos).commit();
				mParentActivity.handleAction(8, new Object());
			}
		});

		super.setListeners();
	}

	@Override
	public void done(int requestId, Object result) {
		mParentActivity.hideProgress();
		// Responses with other request ids are ignored after the progress indicator is hidden.
		if(requestId == ServerApiConst.AOSGETPLANS_ID) {
			BigHolder.getInstance().parsePlans(result.toString());
		}
	}

	@Override
	public Context getContext() {
		// Returns the activity even before attachment, which the task handler relies on for its
		// context.
		return mParentActivity;
	}
}
