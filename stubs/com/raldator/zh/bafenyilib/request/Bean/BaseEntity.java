// Stand-in for the maker's app SDK: a server answer.
package com.raldator.zh.bafenyilib.request.Bean;

public class BaseEntity<T> {
    public String code;
    public T data;
}
