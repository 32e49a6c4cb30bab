/*
 * Exposes the completable-action routes (search, create, update and get) as typed AltazoApiCall
 * objects, following the same pattern as CategoryApi. Each method hands the inherited createCall
 * its params map, a decoded string, a route under /completable/action, POST, a response class, and
 * a lambda that declares the parameters it accepts. Create, update and get each declare deviceId
 * and accountId as a pair linked through orRequired, while search marks nothing required. Search
 * returns CompletableActionSearchResponse, and the other three methods share
 * WrappedCompletableActionResponse.
 */
package com.altazo.sdk.api.common;

import com.altazo.playfield.networkcore.support.bluetoothle.BluetoothLESettings;
import com.altazo.playfield.networkcore.support.wifi.WrappedAddress;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.ClassNameApiMap;
import com.altazo.sdk.enums.CompletableActionApiMap;
import com.altazo.sdk.enums.CompletableActionType;
import com.altazo.sdk.responses.CompletableActionSearchResponse;
import com.altazo.sdk.responses.WrappedCompletableActionResponse;

import java.util.Map;

public class CompletableActionApi extends AltazoApi {

    public CompletableActionApi(Altazo altazo) {
        super(altazo);
        // Set after the super call so that it overrides the inherited TAG field, as in
        // CategoryApi.
        TAG = "CompletableActionApi";
    }

    /**
     * All parameters are optional. Results can be filtered by device, account, owner account,
     * completable type or a set of completable ids.
     */
    public AltazoApiCall<CompletableActionSearchResponse> searchActions(Map<String, Object> params, Object... args) {
        String stringToEncode = "";

        return createCall(
                this
                , params
                , BluetoothLESettings.decodeString(stringToEncode)
                , "/completable/action/search"
                , AltazoApi.RequestType.POST
                , CompletableActionSearchResponse.class
                , pb -> {
                    pb.buildParam("deviceId", String.class);
                    pb.buildParam("accountId", Long.class);
                    pb.buildParam("ownerAccountId", Long.class);
                    pb.buildParam("completableType", ClassNameApiMap.class);
                    // completableIds is declared as a list of Long values, whereas createAction
                    // takes a single completableId.
                    pb.buildParam("completableIds", Long.class).isList();
                    // Declared defaults: sort by ID in ascending order, starting at 0 with a limit
                    // of 20.
                    pb.buildParam("sortField", CompletableActionApiMap.class).defaultValue(CompletableActionApiMap.ID);
                    pb.buildParam("descending", Boolean.class).defaultValue(false);
                    pb.buildParam("start", Integer.class).defaultValue(0);
                    pb.buildParam("limit", Integer.class).defaultValue(20);

                    return pb;
                }
                , args
        );
    }

    public AltazoApiCall<WrappedCompletableActionResponse> createAction(Map<String, Object> params, Object... args) {
        String stringToEncode = "";

        return createCall(
                this
                , params
                , WrappedAddress.decodeString(stringToEncode)
                , "/completable/action/create"
                , AltazoApi.RequestType.POST
                , WrappedCompletableActionResponse.class
                , pb -> {
                    // deviceId and accountId are each marked required and each names the other
                    // through orRequired, so the pair is declared symmetrically. The three methods
                    // that use this pair repeat the same two lines, and both lines must change
                    // together to keep them consistent.
                    pb.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                    pb.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");

                    // The target of a new action is identified by completableType together with
                    // completableId, and both are required.
                    pb.buildParam("completableType", ClassNameApiMap.class).isRequired();
                    pb.buildParam("completableId", Long.class).isRequired();

                    // action, metaData and notificationCount are optional, and the same three
                    // fields are declared for updateAction.
                    pb.buildParam("action", CompletableActionType.class);
                    pb.buildParam("metaData", String.class);
                    pb.buildParam("notificationCount", Integer.class);

                    return pb;
                }
                , args
        );
    }

    /**
     * An existing action is addressed by completableActionId instead of the type-and-id pair used
     * by createAction.
     */
    public AltazoApiCall<WrappedCompletableActionResponse> updateAction(Map<String, Object> params, Object... args) {
        String stringToEncode = "";

        return createCall(
                this
                , params
                , BluetoothLESettings.decodeString(stringToEncode)
                , "/completable/action/update"
                , AltazoApi.RequestType.POST
                , WrappedCompletableActionResponse.class
                , pb -> {
                    pb.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                    pb.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");

                    pb.buildParam("completableActionId", Long.class).isRequired();

                    pb.buildParam("action", CompletableActionType.class);
                    pb.buildParam("metaData", String.class);
                    pb.buildParam("notificationCount", Integer.class);

                    return pb;
                }
                , args
        );
    }

    /**
     * Declares only the deviceId/accountId pair and the required completableActionId, with no
     * optional fields.
     */
    public AltazoApiCall<WrappedCompletableActionResponse> getAction(Map<String, Object> params, Object... args) {
        String stringToEncode = "";

        return createCall(
                this
                , params
                , WrappedAddress.decodeString(stringToEncode)
                , "/completable/action/get"
                , AltazoApi.RequestType.POST
                , WrappedCompletableActionResponse.class
                , pb -> {
                    pb.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                    pb.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");

                    pb.buildParam("completableActionId", Long.class).isRequired();

                    return pb;
                }
                , args
        );
    }

}
