package com.dalbetra.klinechart.request.bean;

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

    public static class ListBean {
        private String market;
        private String symbol_pair;
        private String symbol_name;
        private double last;
        private double change_daily;
        private boolean has_kline;

        public String getMarket() {
            return market;
        }

        public String getSymbol_pair() {
            return symbol_pair;
        }

        public String getSymbol_name() {
            return symbol_name;
        }

        public double getLast() {
            return last;
        }

        public double getChange_daily() {
            return change_daily;
        }

        public boolean isHas_kline() {
            return has_kline;
        }
    }
}
