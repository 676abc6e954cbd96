/*
 * Rating form for the driver of an order, which arrives as the "order" intent extra. initViews
 * fills the driver's photo, name and mobile from that Order. It attaches a listener object, each
 * holding this fragment, to the rating group, to each of the six tag check boxes and to the
 * anonymous box. The package fields level, commentTags and anonymous are read only at submit time.
 * Submit is refused while level is 0; otherwise submitComment posts order id, level, tag list,
 * text and the anonymous flag to the comment endpoint.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.common.ApiUrls;
import app.net.ApiClient;
import app.image.ImageLoader;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.Order;
import com.alvotia.view.roundedImageView.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommentDriverFragment extends AppBaseFragment implements
        View.OnClickListener {

    private RoundedImageView headerImage;
    private TextView nameView;
    private TextView mobileView;
    private RadioGroup levelGroup;
    private CheckBox tagCheckOne;
    private CheckBox tagCheckTwo;
    private CheckBox tagCheckThree;
    private CheckBox tagCheckFour;
    private CheckBox tagCheckFive;
    private CheckBox tagCheckSix;

    private EditText commentInput;
    private CheckBox anonymousCheck;
    private TextView submitView;

    private List<CheckBox> tagChecks;

    /**
     * 0 means no rating has been chosen, and onClick blocks submission in that state.
     */
    int level;
    /**
     * Sent as "comment_tag"; the list is emptied in initViews, so submitting with no tag checked
     * sends an empty list.
     */
    List<Integer> commentTags;
    /**
     * Sent as "comment_anonymous"; 0 unless changed.
     */
    int anonymous;

    private Order orderInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comment_driver;
    }

    @Override
    protected void initViews(View rootView) {
        // The order extra is required: if it is missing, orderInfo is null and the getter calls
        // below throw NullPointerException.
        orderInfo = (Order) getActivity().getIntent().getSerializableExtra(
                "order");

        headerImage = (RoundedImageView) rootView
                .findViewById(R.id.iv_shipper_header);
        // The head picture path goes through ensureHttpUrl before the image is loaded.
        ImageLoader.getInstance().displayImage(
                ApiUrls.ensureHttpUrl(orderInfo.getHead_pic()),
                headerImage);

        nameView = (TextView) rootView.findViewById(R.id.tv_name);
        nameView.setText(orderInfo.getName());

        mobileView = (TextView) rootView.findViewById(R.id.tv_mobile);
        // The driver_mobile string resource is a format pattern, and the driver's mobile is
        // substituted into it.
        mobileView.setText(String.format(getString(R.string.driver_mobile),
                orderInfo.getDriver_mobile()));

        levelGroup = (RadioGroup) rootView.findViewById(R.id.rg_comment);
        levelGroup.setOnCheckedChangeListener(new RatingChangeListener(
                this));

        // The list is created before the tag listeners are attached.
        commentTags = new ArrayList<Integer>();
        tagCheckOne = (CheckBox) rootView.findViewById(R.id.cb_comment_one);
        tagCheckOne.setOnCheckedChangeListener(new CommentTag1Listener(
                this));

        tagCheckTwo = (CheckBox) rootView.findViewById(R.id.cb_comment_two);
        tagCheckTwo.setOnCheckedChangeListener(new CommentTag2Listener(
                this));

        tagCheckThree = (CheckBox) rootView
                .findViewById(R.id.cb_comment_three);
        tagCheckThree
                .setOnCheckedChangeListener(new CommentTag3Listener(this));

        tagCheckFour = (CheckBox) rootView.findViewById(R.id.cb_comment_four);
        tagCheckFour.setOnCheckedChangeListener(new CommentTag4Listener(this));

        tagCheckFive = (CheckBox) rootView.findViewById(R.id.cb_comment_five);
        tagCheckFive.setOnCheckedChangeListener(new CommentTag5Listener(this));

        tagCheckSix = (CheckBox) rootView.findViewById(R.id.cb_comment_six);
        tagCheckSix.setOnCheckedChangeListener(new CommentTag6Listener(this));

        commentInput = (EditText) rootView.findViewById(R.id.et_comment);

        anonymousCheck = (CheckBox) rootView.findViewById(R.id.cb_anonymous);
        anonymousCheck
                .setOnCheckedChangeListener(new AnonymousCheckListener(this));

        submitView = (TextView) rootView.findViewById(R.id.tv_comment);
        submitView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_comment) {
            // Only the rating is mandatory; the comment text and the tags may be empty.
            if (level == 0) {
                AppBaseActivity.showToast("请选择好评、中评或者差评。");
                return;
            }
            // The text is sent as typed, without trimming.
            String comment = commentInput.getText().toString();
            submitComment(orderInfo.getId(), comment);
        }
    }

    private void submitComment(long orderId, String comment) {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> mValues = new HashMap<String, Object>();
        mValues.put("id", orderId);
        mValues.put("comment_level", level);
        mValues.put("comment_tag", commentTags);
        mValues.put("comment_content", comment);
        mValues.put("comment_anonymous", anonymous);

        CommentSubmitCallback callback = new CommentSubmitCallback(
                this);
        ApiClient.request(ApiUrls.COMMENT_ORDER_URL,
                mValues, callback, new CommentSubmitListener(this),
                new CommentSubmitErrorListener(this));
    }

}
