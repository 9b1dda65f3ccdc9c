package com.didiglobal.rabbit.hundredtwentyzbpvfm;

import java.util.ArrayList;
import java.util.List;

/**
 * routing policy
 */

public interface RoutingPolicy {

    /**
     * whether the policy is enabled
     * @return
     */
    boolean isEnabled();

    /**
     * whether the policy is restricted
     * @return
     */
    boolean isRestricted();

    /**
     * get routes
     * @return
     */
    List<String> getRoutes();

    RoutingPolicy DEFAULT = new RoutingPolicy() {
        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public boolean isRestricted() {
            return false;
        }

        @Override
        public List<String> getRoutes() {
            return new ArrayList<String>();
        }
    };


}
