package com.dramenex.agent.appconst;

/**
 * HTTP method of a request made through RetrofitHelper.
 */
public enum MethodType {
    GET, POST, PUT, DELETE
}
