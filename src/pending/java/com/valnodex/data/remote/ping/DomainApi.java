package com.valnodex.data.remote.ping;

import M5.r_2;

import N9.H_2;

import a9.e_2;

import pa.J_2;

import ra.f_2;
import ra.y_2;

public interface DomainApi {
    @f_2("/appservice/domain")
    Object getDomain(e_2<? super J_2<r_2>> continuation);

    /**
     * No fixed path is given, so each call names its own target through url.
     */
    @f_2
    Object ping(@y_2 String url, e_2<? super J_2<H_2>> continuation);
}
