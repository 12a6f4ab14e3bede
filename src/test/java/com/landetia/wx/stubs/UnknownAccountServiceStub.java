package com.landetia.wx.stubs;

/**
 * The session user stand-in with no signed-in user, for the unknown account path.
 */
public class UnknownAccountServiceStub extends SessionUserDataServiceStub {

    @Override
    protected String userName() {
        return null;
    }
}
