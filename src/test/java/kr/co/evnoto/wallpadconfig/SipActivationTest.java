package kr.co.evnoto.wallpadconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.artncore.wallpadimap.IMapServerStandIn;
import com.artncore.wallpadimap.RetProci;

import kr.co.evnoto.wallpadconfig.imap.Request_check_sip_activation;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** imap/Request_check_sip_activation (no caller in the app): the server's answer comes through its callback. */
public class SipActivationTest extends AppTestBase {
    private final IMapServerStandIn server = new IMapServerStandIn();

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void serversAnswerComesThroughTheCallback() throws Exception {
        server.start(loopbackFor("10.0.1.10"), 10000);
        List<String> outcomes = new ArrayList<>();
        Request_check_sip_activation request = new Request_check_sip_activation(RuntimeEnvironment.getApplication());
        request.setResultCtrl(new RetProci() {
            public void ProcSuccess() { outcomes.add("ok"); }
            public void ProcError() { outcomes.add("error"); }
            public void ProcDoing() { }
        });

        assertTrue(request.send_check_sip_activation("10.0.1.10", "activate"));
        waitFor(() -> outcomes.size() == 1);
        // Only the first recorded request is inspected; the message goes out wrapped in double
        // quotes inside the message element.
        assertTrue(server.getRequests().get(0).contains("<message>\"activate\"</message>"));

        server.setRefuse(true);
        request.send_check_sip_activation("10.0.1.10", "activate");
        waitFor(() -> outcomes.size() == 2);
        // Order matters: one success and then one error, with ProcDoing adding nothing.
        assertEquals(List.of("ok", "error"), outcomes);
    }
}
