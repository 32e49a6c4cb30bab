/*
 * Drives the stub server's account endpoints in the order an app uses them: startup lookups, email
 * sign-up and log-in, claiming a unique handle, and linking it to the profile. The second test
 * runs phone sign-up and sign-in, where the code the server issues is read back through
 * server.lastCode. Both tests share the server started by StubCalls, so each one creates accounts
 * under its own addresses.
 */
package com.altazo.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

public class AccountsTest extends StubCalls {

    @Test
    public void startupSignUpLogInAndHandle() throws Exception {
        // The application's billable responsible account is expected to have id 1.
        assertEquals(1, ok("/application/get", "appKey=neveralone-local").getAsJsonObject("billable")
                .getAsJsonObject("responsible").get("accountId").getAsLong());
        // configJson is a JSON document held inside a string field, so it is parsed a second time.
        String config = ok("/appconfig/getbyversion", "appKey=neveralone-local").getAsJsonObject("item").get("configJson").getAsString();
        assertEquals("Feed", JsonParser.parseString(config).getAsJsonObject().get("homeTabItemName").getAsString());

        long ann = account("ann@x.com");
        // Signing up again with the same address in different case is refused as a duplicate
        // (1006), so usernames match without regard to case.
        fails("1006", "/account/create", "username=ANN@x.com", "password=other");
        // A wrong password gives 1005, while the password "secret" set by account() logs in below.
        fails("1005", "/account/get", "username=ann@x.com", "password=wrong");
        assertEquals(ann, ok("/account/get", "username=ann@x.com", "password=secret").getAsJsonObject("profileInfo")
                .get("accountId").getAsLong());

        // The same search runs before and after the handle is made: count 0, then 1.
        String handleSearch[] = {"accountId=" + ann, "keyword=annie", "exactKeyword=true", "keywordFields=NAME",
                "audienceTypes=user_mention", "limit=1"};
        assertEquals(0, ok("/audience/search", handleSearch).get("count").getAsInt());
        long handle = ok("/audience/create", "accountId=" + ann, "name=annie", "uniqueName=true",
                "audienceType=user_mention").getAsJsonObject("item").get("id").getAsLong();
        assertEquals(1, ok("/audience/search", handleSearch).get("count").getAsInt());
        // "Annie" clashes with "annie" under uniqueName, so the uniqueness check also ignores
        // case.
        fails("1006", "/audience/create", "accountId=" + ann, "name=Annie", "uniqueName=true", "audienceType=user_mention");

        ok("/account/profile/update", "accountId=" + ann, "personalAudienceId=" + handle, "audienceIdsToAdd=" + handle, "aboutUs=hi");
        JsonObject profile = ok("/account/profile/get", "accountId=" + ann);
        assertEquals("annie", profile.getAsJsonObject("appInfo").getAsJsonObject("personalAudience").get("name").getAsString());
        // audienceIds comes back as one string of ids, which for a single id is just that id.
        assertEquals(String.valueOf(handle), profile.get("audienceIds").getAsString());
        assertEquals("hi", profile.getAsJsonObject("profileInfo").get("aboutUs").getAsString());
    }

    @Test
    public void phoneSignUpThenLogInWithCodes() throws Exception {
        String[] phone = {"thirdPartyId=x", "thirdPartyToken=+15550001", "networkUID=PHONE_V2", "appKey=neveralone-local"};
        // Sign-in-only mode for a phone number with no account yet is refused with 1063.
        fails("1063", "/thirdparty/credential/create", concat(phone, "signinOnlyMode=true"));
        long credential = ok("/thirdparty/credential/create", concat(phone, "signinOnlyMode=false", "thirdPartyName=Cal"))
                .getAsJsonObject("thirdPartyCredential").get("thirdPartyCredentialId").getAsLong();
        String[] get = {"thirdPartyCredentialId=" + credential, "networkUID=PHONE_V2", "appKey=neveralone-local"};
        fails("1005", "/thirdparty/credential/get", concat(get, "thirdPartySecret=bad"));
        // lastCode reads the code the server issued for that number, standing in for the text
        // message.
        long account = ok("/thirdparty/credential/get", concat(get, "thirdPartySecret=" + server.lastCode("+15550001")))
                .getAsJsonObject("profileInfo").get("accountId").getAsLong();
        assertNotEquals(0, account);

        // With the account now existing, sign-in-only mode succeeds and issues a fresh code.
        ok("/thirdparty/credential/create", concat(phone, "signinOnlyMode=true"));
        fails("1005", "/thirdparty/credential/get", concat(get, "thirdPartySecret=bad"));
        // The new code logs into the same account that sign-up made.
        assertEquals(account, ok("/thirdparty/credential/get", concat(get, "thirdPartySecret=" + server.lastCode("+15550001")))
                .getAsJsonObject("profileInfo").get("accountId").getAsLong());
    }

    /**
     * Appends b after a. For example, a phone array of 4 plus one extra pair gives a new array of
     * 5, with a left unchanged.
     */
    private static String[] concat(String[] a, String... b) {
        String[] out = java.util.Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }
}
