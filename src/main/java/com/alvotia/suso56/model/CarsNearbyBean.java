/*
 * Holds one car_list of CarNear entries, which is null until set.
 */
package com.alvotia.suso56.model;

import java.util.List;

public class CarsNearbyBean {
    private List<CarNear> car_list;

    public List<CarNear> getCar_list() {
        return car_list;
    }

    public void setCar_list(List<CarNear> car_list) {
        this.car_list = car_list;
    }
}
