/*
 * Reply holding two lists: car_list of CarSource and sys_message of Message. It has getters and
 * setters only, and either list stays null unless set.
 */
package com.alvotia.suso56.model;

import java.util.List;

public class CarSourceResponse {

    private List<CarSource> car_list;

    private List<Message> sys_message;

    public List<CarSource> getCar_list() {
        return car_list;
    }

    public void setCar_list(List<CarSource> car_list) {
        this.car_list = car_list;
    }

    public List<Message> getSys_message() {
        return sys_message;
    }

    public void setSys_message(List<Message> sys_message) {
        this.sys_message = sys_message;
    }


}
