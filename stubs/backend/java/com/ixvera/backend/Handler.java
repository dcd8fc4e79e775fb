/* Backend stand-in: one endpoint. Returns the reply's data or throws ApiError (see Backend). */
package com.ixvera.backend;

public interface Handler {

    Object handle(ApiRequest req) throws Exception;
}
