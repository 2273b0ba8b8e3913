/*
 * Holds one Glide request that can be read back and replaced; it starts as null.
 */
package com.mivorio.dev518376.app501466;

import com.bumptech.glide.request.Request;

/**
 * Keeps one Glide request.
 */
public class RequestHolder {

    private Request request;

    public Request getRequest() {
        return request;
    }

    public void setRequest(Request request) {
        this.request = request;
    }
}
