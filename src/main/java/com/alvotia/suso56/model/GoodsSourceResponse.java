/*
 * Read-only pair of lists, goods and system messages; neither is initialised, so each is null when
 * not filled.
 */
package com.alvotia.suso56.model;

import java.util.List;

/**
 * A page of goods sources with the system notices shown above them.
 */
public class GoodsSourceResponse {

    private List<Goods> goods_list;
    private List<Message> sys_message;

    public List<Goods> getGoods_list() {
        return goods_list;
    }

    public List<Message> getSys_message() {
        return sys_message;
    }
}
