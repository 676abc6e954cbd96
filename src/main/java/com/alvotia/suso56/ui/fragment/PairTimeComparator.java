/*
 * Orders conversation pairs by their time key.
 */
package com.alvotia.suso56.ui.fragment;

import android.util.Pair;

import com.hyphenate.chat.EMConversation;

import java.util.Comparator;

/**
 * 按最后一条消息的时间排序会话，最新的在前
 */
class PairTimeComparator implements Comparator<Pair<Long, EMConversation>> {

    final MessageFragment fragment;

    PairTimeComparator(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(Pair<Long, EMConversation> lhs, Pair<Long, EMConversation> rhs) {
        // Arguments are swapped to get descending order: keys 200 and 100 sort as 200, then 100.
        return rhs.first.compareTo(lhs.first);
    }
}
