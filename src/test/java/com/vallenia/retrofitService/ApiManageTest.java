/*
 * Runs the Retrofit API against StubServer, which is started before each test. One test logs in
 * with the code the server issued and stores the token. A call that takes no token must then
 * succeed. An unknown token must reach the caller as a 401 error.
 */
package com.vallenia.retrofitService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.vallenia.App;
import com.vallenia.bean.LoginBean;
import com.vallenia.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiManageTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    @Test
    public void callWithoutTokenArgumentSendsSignedInToken() {
        ApiManage.getApi().getCode("13800000000", "register").blockingFirst();
        // StubServer.lastCode reads back the code issued to that phone, so the login can complete.
        LoginBean login = ApiManage.getApi().getLoginInfor("13800000000", StubServer.lastCode("13800000000"), "", "")
                .blockingFirst();
        App.getApp().setToken(login.getData().getUserInfo().getToken());

        // getOrderList takes no token argument; code 1 shows the stored token was accepted.
        assertEquals(1, ApiManage.getApi().getOrderList("1", "50").blockingFirst().getCode());
    }

    @Test
    public void unknownTokenReachesCallerAs401() {
        try {
            ApiManage.getApi().getMy("no-such-token").blockingFirst();
            // Reaching fail means the call succeeded despite the bad token.
            fail();
        } catch (RuntimeException e) {
            // blockingFirst rethrows the error as a RuntimeException; its text must mention 401.
            assertTrue(e.toString().contains("401"));
        }
    }
}
