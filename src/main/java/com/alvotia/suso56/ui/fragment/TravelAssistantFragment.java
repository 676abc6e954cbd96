/*
 * Acts as a menu of driving tools. Each row in the layout gets this fragment as its click
 * listener, and onClick maps the clicked view id to the screen to open. Violation lookup and
 * mileage calculation open their own activities. The five nearby-place rows all open one POI
 * search activity and differ only in the search keyword and the numeric item code sent as extras.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.LllegalQueryActivity;
import com.alvotia.suso56.ui.MileageCalculationActivity;
import com.alvotia.suso56.ui.PoiAroundSearchActivity;

/**
 * 行车助手页
 */
public class TravelAssistantFragment extends AppBaseFragment implements View.OnClickListener {


    private View breakRulesView;
    private View mileageView;
    private View hotelView;
    private View bankView;
    private View superMarketView;
    private View gasStationView;
    private View garageView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_travel_assistant;
    }

    @Override
    protected void initViews(View view) {
        // This only wires listeners; the fragment keeps no other state.
        setupViews(view);
    }

    private void setupViews(View view) {
        // Every row looked up here must exist in the layout, because setOnClickListener is called
        // on the result without a null check.
        breakRulesView = view.findViewById(R.id.rl_break_rules_query);
        breakRulesView.setOnClickListener(this);
        mileageView = view.findViewById(R.id.rl_travel_mileage);
        mileageView.setOnClickListener(this);
        hotelView = view.findViewById(R.id.rl_hotel);
        hotelView.setOnClickListener(this);
        bankView = view.findViewById(R.id.rl_bank);
        bankView.setOnClickListener(this);
        superMarketView = view.findViewById(R.id.rl_super_market);
        superMarketView.setOnClickListener(this);
        gasStationView = view.findViewById(R.id.rl_cass_station);
        gasStationView.setOnClickListener(this);
        garageView = view.findViewById(R.id.rl_travel_garage);
        garageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Ids are compared one by one. A click from any view not registered here falls through
        // every branch and does nothing.
        if (view.getId() == R.id.rl_break_rules_query) {
            startActivity(new Intent(getActivity(), LllegalQueryActivity.class));
        } else if (view.getId() == R.id.rl_travel_mileage) {
            startActivity(new Intent(getActivity(), MileageCalculationActivity.class));
        } else if(view.getId() == R.id.rl_hotel){
            // From here on, each branch sends "deepType" as the search keyword and
            // "poi_search_item" as a code: hotel is 1, bank 2, supermarket 3, gas station 4 and
            // car/garage 5.
            Intent intent = new Intent(getActivity(), PoiAroundSearchActivity.class);
            intent.putExtra("deepType","酒店");
            intent.putExtra("poi_search_item",1);
            startActivity(intent);
        }
        else if(view.getId() == R.id.rl_bank){
            Intent intent = new Intent(getActivity(), PoiAroundSearchActivity.class);
            intent.putExtra("deepType","银行");
            intent.putExtra("poi_search_item",2);
            startActivity(intent);
        }
        else if(view.getId() == R.id.rl_super_market){
            Intent intent = new Intent(getActivity(), PoiAroundSearchActivity.class);
            intent.putExtra("deepType","超市");
            intent.putExtra("poi_search_item",3);
            startActivity(intent);
        }
        else if(view.getId() == R.id.rl_cass_station){
            Intent intent = new Intent(getActivity(), PoiAroundSearchActivity.class);
            intent.putExtra("deepType", "加油站");
            intent.putExtra("poi_search_item", 4);
            startActivity(intent);
        }
        else if(view.getId() == R.id.rl_travel_garage){
            Intent intent = new Intent(getActivity(), PoiAroundSearchActivity.class);
            intent.putExtra("deepType","汽车");
            intent.putExtra("poi_search_item",5);
            startActivity(intent);
        }
    }
}
