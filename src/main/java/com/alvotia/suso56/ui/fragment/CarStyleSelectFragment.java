/*
 * Shows car lengths and car styles in two grids for the user to choose from. The item click
 * listeners receive this fragment together with their grid's adapter, and the top bar listener
 * receives the fragment. The package-visible fields lengths, styles, selectedLength, selectedStyle
 * and selectedIndex hold the options and choices those listeners work with.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;
import android.widget.GridView;

import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.CarModels;
import com.alvotia.suso56.ui.adapter.CarModelsAdapter;
import com.alvotia.suso56.ui.adapter.SelectableStringAdapter;
import com.alvotia.view.TopBar;

/**
 * 货源-选择车型
 */
public class CarStyleSelectFragment extends AppBaseFragment {

    private GridView lengthGrid, styleGrid;
    private TopBar topBar;

    String selectedLength, selectedStyle;

    String[] lengths;

    CarModels styles[];

    int selectedIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_style_select;
    }

    @Override
    protected void initViews(View view) {
        topBar = (TopBar) view.findViewById(R.id.topBar);
        topBar.setTopbarListener(new CarStyleSelectTopBarListener(this));

        lengthGrid = (GridView) view.findViewById(R.id.gv_car_length);
        styleGrid = (GridView) view.findViewById(R.id.gv_car_stytle);
        lengths = getActivity().getResources().getStringArray(R.array.models_length);
        // Style entries become CarModels objects with one-based ids, while lengths stay plain
        // strings.
        styles = buildModels(getActivity().getResources().getStringArray(R.array.models_style));

        SelectableStringAdapter lengthAdapter = new SelectableStringAdapter(getActivity(), lengths);
        lengthGrid.setAdapter(lengthAdapter);
        CarModelsAdapter stylesAdapter = new CarModelsAdapter(getActivity(), styles);
        styleGrid.setAdapter(stylesAdapter);
        lengthGrid.setOnItemClickListener(new CarLengthItemClickListener(this, lengthAdapter));
        styleGrid.setOnItemClickListener(new CarStyleItemClickListener(this, stylesAdapter));

    }

    /**
     * Ids start at 1, so the first string gets id 1 and position i gets id i + 1. The filter
     * options in the car source fragments use zero-based ids instead.
     */
    private CarModels[] buildModels(String[] models) {
        CarModels models2[] = new CarModels[models.length];
        for (int i = 0; i < models.length; i++) {
            CarModels car = new CarModels();
            car.setId(i + 1);
            car.setName(models[i]);
            models2[i] = car;
        }
        return models2;
    }
}
