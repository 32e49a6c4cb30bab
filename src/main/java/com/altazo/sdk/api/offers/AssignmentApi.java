package com.altazo.sdk.api.offers;

import com.altazo.playfield.networkcore.support.bluetoothle.BluetoothLESettings;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.ParamBuilder;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.AssignmentApiMap;
import com.altazo.sdk.enums.AssignmentClosureType;
import com.altazo.sdk.enums.AssignmentConnectionType;
import com.altazo.sdk.enums.AssignmentMethodType;
import com.altazo.sdk.enums.AssignmentStatusApiMap;
import com.altazo.sdk.enums.AssignmentStatusType;
import com.altazo.sdk.enums.AssignmentToDoType;
import com.altazo.sdk.enums.CurrentAssignmentStatusType;
import com.altazo.sdk.helpers.FieldMapper;
import com.altazo.sdk.responses.AssignmentSearchResponse;
import com.altazo.sdk.responses.AssignmentStatusSearchResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.WrappedAssignmentResponse;
import com.altazo.sdk.responses.WrappedAssignmentStatusResponse;

import java.util.Map;

/**
 * The AssignmentApi API operates on Assignment objects and their AssignmentStatus sub-objects.
 */
public class AssignmentApi extends AltazoApi {

    // ==========================================================================
    // Constructors
    //
    public AssignmentApi(Altazo altazo) {
        super(altazo);
        TAG = "AssignmentApi";
    }

    // ==========================================================================
    // Individual Assignment API Methods
    //

    public AltazoApiCall<WrappedAssignmentResponse> createAssignment(Map<String, Object> params, Object... tag) {
        final String endpoint = "/assignment/create";
        return createCall(this, params, FieldMapper.g(""), endpoint, RequestType.POST, WrappedAssignmentResponse.class, (ParamBuilder builder) -> {

            /***** MANDATORY ******/
            //(MANDATORY) ID of the account that is attempting to create this assignment
            builder.buildParam("accountId", Long.class).isRequired();

            //(MANDATORY) ID of the account to which the assignment is being assigned
            builder.buildParam("assigneeAccountId", Long.class).isRequired();

            /***** OPTIONAL ******/
            //(OPTIONAL) Identifier of the retailerLocation that will be tied to this assignment if one exists
            builder.buildParam("retailerLocationId", Long.class);

            /**
             * (Optional) Allows an assignment to be created in a deactivated state
             */
            builder.buildParam("active", Boolean.class);

            return builder;
        }, tag);
    }

    public AltazoApiCall<WrappedAssignmentStatusResponse> createAssignmentStatus(Map<String, Object> params, Object... tag) {
        final String endpoint = "/assignment/status/create";
        return createCall(this, params, BluetoothLESettings.g(""), endpoint, RequestType.POST, WrappedAssignmentStatusResponse.class, (ParamBuilder builder) -> {

            /***** MANDATORY ******/
            //(MANDATORY) ID of the account that is creating the status
            builder.buildParam("accountId", Long.class).isRequired();

            //(MANDATORY) ID of the assignment that this status will be created for.
            builder.buildParam("assignmentId", Long.class).isRequired();

            /***** OPTIONAL ******/
            //(OPTIONAL) ID of a scheduled notification tied to this status
            builder.buildParam("scheduledNotificationId", Long.class);

            //(OPTIONAL) ToDo if this assignment has one
            builder.buildParam("", AssignmentToDoType.class);

            //(OPTIONAL) Type of connection the update account has to the assignment.
            builder.buildParam("connection", AssignmentConnectionType.class);

            //(OPTIONAL) Type of checkin to update the status based upon
            builder.buildParam("method", AssignmentMethodType.class);

            //(OPTIONAL) The status of the checkin
            builder.buildParam("status", AssignmentStatusType.class);

            //(OPTIONAL) The closure type
            builder.buildParam("closure", AssignmentClosureType.class);

            //(OPTIONAL) The message added to the assignment for this status change
            builder.buildParam("message", String.class);

            //(OPTIONAL) The followUp date/time in the future that you can set the assignment to again be returned as active
            builder.buildParam("followUp", Long.class);

            /**
             * (Optional) Allows an assignment status to be created in a deactivated state
             */
            builder.buildParam("active", Boolean.class);

            return builder;
        }, tag);
    }

    public AltazoApiCall<AltazoResponse> deleteAssignment(Map<String, Object> params, Object... tag) {
        final String endpoint = "/assignment/delete";
        return createCall(this, params, BluetoothLESettings.g(""), endpoint, RequestType.POST, AltazoResponse.class, (ParamBuilder builder) -> {

            /***** MANDATORY ******/
            //(MANDATORY) ID of the account that is attempting to delete this assignment
            builder.buildParam("accountId", Long.class).isRequired();

            //(MANDATORY) ID of this assignment
            builder.buildParam("assignmentId", Long.class).isRequired();

            return builder;
        }, tag);
    }

    public AltazoApiCall<AltazoResponse> deleteAssignmentStatus(Map<String, Object> params, Object... tag) {
        final String endpoint = "/assignment/status/delete";
        return createCall(this, params, FieldMapper.g(""), endpoint, RequestType.POST, AltazoResponse.class, (ParamBuilder builder) -> {

            /***** MANDATORY ******/
            //(MANDATORY) ID of the account that is attempting to delete this assignment status
            builder.buildParam("accountId", Long.class).isRequired();

            //(MANDATORY) ID of this assignment status
            builder.buildParam("assignmentStatusId", Long.class).isRequired();

            return builder;
        }, tag);
    }

    public AltazoApiCall<WrappedAssignmentResponse> getAssignment(Map<String, Object> params, Object... tag) {
        final String endpoint = "/assignment/get";
        return createCall(this, params, FieldMapper.g(""), endpoint, RequestType.POST, WrappedAssignmentResponse.class, (ParamBuilder builder) -> {

            /***** MANDATORY ******/
            //(MANDATORY) ID of the account requesting the assignment details
            builder.buildParam("accountId", Long.class).isRequired();


            //(MANDATORY) ID of this assignment
            builder.buildParam("assignmentId", Long.class).isRequired();

            return builder;
        }, tag);
    }

    public AltazoApiCall<WrappedAssignmentStatusResponse> getAssignmentStatus(Map<String, Object> params, Object... tag) {
        final String endpoint = "/assignment/status/get";
        return createCall(this, params, BluetoothLESettings.g(""), endpoint, RequestType.POST, WrappedAssignmentStatusResponse.class, (ParamBuilder builder) -> {

            /***** MANDATORY ******/
            //(MANDATORY) ID of the account requesting the assignment details
            builder.buildParam("accountId", Long.class).isRequired();


            //(MANDATORY) ID of this assignment status
            builder.buildParam("assignmentStatusId", Long.class).isRequired();

            return builder;
        }, tag);
    }

    public AltazoApiCall<AssignmentStatusSearchResponse> searchAssignmentStatus(Map<String, Object> params, Object... tag) {
        final String endpoint = "/assignment/status/search";
        return createCall(this, params, FieldMapper.g(""), endpoint, RequestType.POST, AssignmentStatusSearchResponse.class, (ParamBuilder builder) -> {

            /***** MANDATORY ******/
            //(MANDATORY) ID of the account making the request in order to check for permissions
            builder.buildParam("accountId", Long.class).isRequired();

            /***** OPTIONAL ******/
            //(OPTIONAL) The id of the assignment to get the status for if this exists
            builder.buildParam("assignmentId", Long.class);

            //(OPTIONAL) The accountId of the creator (limits results to match this value)
            builder.buildParam("creatorAccountId", Long.class);

            //(OPTIONAL) The accountId of the assignment assignee (limits the results to match this value)
            builder.buildParam("assigneeAccountId", Long.class);

            //(OPTIONAL) The id of the retailer location for this assignment (limits the results to match this value)
            builder.buildParam("retailerLocationId", Long.class);

            //(OPTIONAL) Possible to limit the search results to the current status type
            builder.buildParam("statusType", AssignmentStatusType.class);

            //(OPTIONAL) - match on this keyword in NAME!!!  Using empty string searches everything (delimited by space for each word searched)
            builder.buildParam("keyword", String.class);

            //(OPTIONAL) field to sort AssignmentStatusSearchResults on
            builder.buildParam("sortField", AssignmentStatusApiMap.class);

            //(OPTIONAL)  Set the sort direction
            builder.buildParam("descending", Boolean.class);

            //(OPTIONAL) valid values are true or false.  Determine if only active AssignmentStatus records are returns
            builder.buildParam("activeOnly", Boolean.class);

            //(OPTIONAL) start index of the page
            builder.buildParam("start", Integer.class);

            //Number of records to return for this page
            builder.buildParam("limit", Integer.class);

            return builder;
        }, tag);
    }

    public AltazoApiCall<AssignmentSearchResponse> searchAssignments(Map<String, Object> params, Object... tag) {
        final String endpoint = "/assignment/search";
        return createCall(this, params, FieldMapper.g(""), endpoint, RequestType.POST, AssignmentSearchResponse.class, (ParamBuilder builder) -> {

            /***** MANDATORY ******/
            //(MANDATORY) ID of the account making the request in order to check for permissions
            builder.buildParam("accountId", Long.class).isRequired();

            /***** OPTIONAL ******/
            //(OPTIONAL) The accountId of the creator (limits results to match this value)
            builder.buildParam("creatorAccountId", Long.class);

            //(OPTIONAL) The accountId of the assignment assignee (limits the results to match this value)
            builder.buildParam("assigneeAccountId", Long.class);

            //(OPTIONAL) The id of the retailer location for this assignment (limits the results to match this value)
            builder.buildParam("retailerLocationId", Long.class);

            //(OPTIONAL) Possible to limit the search results to the current status type
            builder.buildParam("currentStatusType", CurrentAssignmentStatusType.class);

            //(OPTIONAL) - match on this keyword in NAME!!!  Using empty string searches everything (delimited by space for each word searched)
            builder.buildParam("keyword", String.class);

            //(OPTIONAL) field to sort main AssignmentSearchResults on
            builder.buildParam("sortField", AssignmentApiMap.class);

            //(OPTIONAL)  Set the sort direction
            builder.buildParam("descending", Boolean.class);

            //(OPTIONAL) valid values are true or false.  Determine if only active Assignment records are returns
            builder.buildParam("activeOnly", Boolean.class);

            //(OPTIONAL) start index of the page
            builder.buildParam("start", Integer.class);

            //Number of records to return for this page
            builder.buildParam("limit", Integer.class);

            return builder;
        }, tag);
    }

    public AltazoApiCall<WrappedAssignmentResponse> updateAssignment(Map<String, Object> params, Object... tag) {
        final String endpoint = "/assignment/update";
        return createCall(this, params, BluetoothLESettings.g(""), endpoint, RequestType.POST, WrappedAssignmentResponse.class, (ParamBuilder builder) -> {

            /***** MANDATORY ******/
            //(MANDATORY) ID of the account that is attempting to update this assignment
            builder.buildParam("accountId", Long.class).isRequired();

            //(MANDATORY) ID of the assignment to update
            builder.buildParam("assignmentId", Long.class).isRequired();


            /***** OPTIONAL ******/
            //(OPTIONAL) Allows updating which account is the assignee on this assignment
            builder.buildParam("assigneeAccountId", Long.class);

            //(OPTIONAL) Retailer location to associate this assignment with
            builder.buildParam("retailerLocationId", Long.class);

            /**
             * (Optional) Allows updating an assignment to be activated or deactivated
             */
            builder.buildParam("active", Boolean.class);

            return builder;
        }, tag);
    }

    public AltazoApiCall<WrappedAssignmentStatusResponse> updateAssignmentStatus(Map<String, Object> params, Object... tag) {
        final String endpoint = "/assignment/status/update";
        return createCall(this, params, BluetoothLESettings.g(""), endpoint, RequestType.POST, WrappedAssignmentStatusResponse.class, (ParamBuilder builder) -> {

            /***** MANDATORY ******/
            //(MANDATORY) ID of the account that is attempting to update this assignment status
            builder.buildParam("accountId", Long.class).isRequired();

            //(MANDATORY) ID of the assignment status to update
            builder.buildParam("assignmentStatusId", Long.class).isRequired();


            /***** OPTIONAL ******/
            //(OPTIONAL) ID of a scheduled notification tied to this status
            builder.buildParam("scheduledNotificationId", Long.class);

            //(OPTIONAL) ToDo if this assignment has one
            builder.buildParam("", AssignmentToDoType.class);

            //(OPTIONAL) Type of connection the update account has to the assignment.
            builder.buildParam("connection", AssignmentConnectionType.class);

            //(OPTIONAL) Type of checkin to update the status based upon
            builder.buildParam("method", AssignmentMethodType.class);

            //(OPTIONAL) The status of the checkin
            builder.buildParam("status", AssignmentStatusType.class);

            //(OPTIONAL) The closure type
            builder.buildParam("closure", AssignmentClosureType.class);

            //(OPTIONAL) The message added to the assignment for this status change
            builder.buildParam("message", String.class);

            //(OPTIONAL) The followUp date/time in the future that you can set the assignment to again be returned as active
            builder.buildParam("followUp", Long.class);

            /**
             * (Optional) Allows updating an assignment status to be activated or deactivated
             */
            builder.buildParam("active", Boolean.class);

            return builder;
        }, tag);
    }
}
