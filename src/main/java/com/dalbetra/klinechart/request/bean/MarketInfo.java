package com.dalbetra.klinechart.request.bean;

import com.qh.scrblibrary.entity.MarketInfos;

import java.util.List;

/**
 * The tickers reply: data holds one page of pairs.
 */
public class MarketInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }
    }

    /** One pair, with the fields of the app's own ticker. */
    public static class ListBean extends MarketInfos.ListBean {
    }
}
