/*
 * Holds a name, an ID card number and a phone as public strings, set in the constructor but still
 * writable afterwards.
 */
package com.bravira.shortrent.operator.model.bean.store;

public class Person {
    public String name;
    public String idCardNo;
    public String phone;

    public Person(String name, String idCardNo, String phone) {
        this.name = name;
        this.idCardNo = idCardNo;
        this.phone = phone;
    }
}
