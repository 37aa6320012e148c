/*
 * Holds whether broker listing is open and the list of brokers to show, each broker being a name,
 * logo address, description and link. OpenHuAdapter reads these four broker fields when it binds
 * rows. broker_list is null until set.
 */
package com.fenbenex.stockstarnews.bean;

import java.util.List;

public class OpenHuInfo {
    private boolean broker_open;
    private List<BrokerListBean> broker_list;

    public boolean isBroker_open() {
        return broker_open;
    }

    public void setBroker_open(boolean broker_open) {
        this.broker_open = broker_open;
    }

    public List<BrokerListBean> getBroker_list() {
        return broker_list;
    }

    public void setBroker_list(List<BrokerListBean> broker_list) {
        this.broker_list = broker_list;
    }

    /**
     * Static, so entries can be created without an enclosing OpenHuInfo.
     */
    public static class BrokerListBean {
        private String broker_name;
        private String broker_logo;
        private String broker_description;
        private String broker_link;

        public String getBroker_name() {
            return broker_name;
        }

        public void setBroker_name(String broker_name) {
            this.broker_name = broker_name;
        }

        public String getBroker_logo() {
            return broker_logo;
        }

        public void setBroker_logo(String broker_logo) {
            this.broker_logo = broker_logo;
        }

        public String getBroker_description() {
            return broker_description;
        }

        public void setBroker_description(String broker_description) {
            this.broker_description = broker_description;
        }

        public String getBroker_link() {
            return broker_link;
        }

        public void setBroker_link(String broker_link) {
            this.broker_link = broker_link;
        }
    }
}
