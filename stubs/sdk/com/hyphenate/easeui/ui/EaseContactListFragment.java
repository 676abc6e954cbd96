// Stand-in for the EaseUI kit of the Hyphenate (Easemob) chat SDK: the contact list.
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

/**
 * Lists, in a list built in code, the contacts added through the contact manager.
 */
public class EaseContactListFragment extends Fragment {
    public interface EaseContactListItemClickListener {
        /** The contact's chat user name. */
        void onListItemClicked(String username);
    }

    private EaseContactListItemClickListener listItemClickListener;
    private ArrayAdapter<String> adapter;

    public void setContactListItemClickListener(EaseContactListItemClickListener listener) {
        listItemClickListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getActivity());
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listItemClickListener != null) {
                    listItemClickListener.onListItemClicked(adapter.getItem(position));
                }
            }
        });
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.clear();
        try {
            // Unlike the kit, which shows the map given to setContactsMap, this reads the contact
            // manager on each resume and does not sort the list.
            adapter.addAll(EMClient.getInstance().contactManager().getAllContactsFromServer());
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
    }
}
