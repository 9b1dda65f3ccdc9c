/*
 * Wraps one possibly null trip response so callers can reach its travel detail without checking
 * for null themselves.
 */
package com.peltelin.driver.order_serving.traveldetail.model;

public class TripResponseHolder {

    private final NTripInfoResponse response;

    public TripResponseHolder(NTripInfoResponse response) {
        this.response = response;
    }

    public NTripInfoResponse.TravelDetail getTravelDetail() {
        // Null when either the response or its data field is null.
        return response != null && response.travel_list != null ?
                response.travel_list : null;
    }

    public NTripInfoResponse getResponse() {
        return response;
    }

}
