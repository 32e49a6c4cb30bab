/*
 * Exposes the category routes of the Altazo service (create, delete, duplicate, get, search and
 * update) as typed AltazoApiCall objects. Each public method passes the same kinds of arguments to
 * the inherited createCall: the caller's params map, a string produced by a static decode call, a
 * route under /category, the POST request type, the class to map the response into, a lambda that
 * declares the accepted parameters on the builder pb, and the caller's extra args. The methods
 * keep no state of their own, so they can be called in any order and any number of times.
 */
package com.altazo.sdk.api.common;

import com.altazo.playfield.session.StopWatch;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.FieldDetails;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.CategoryApiMap;
import com.altazo.sdk.enums.CategoryResponseGroup;
import com.altazo.sdk.responses.CategorySearchResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.WrappedCategoryTreeResponse;

import java.util.Map;

public class CategoryApi extends AltazoApi {

    public CategoryApi(Altazo altazo) {
        super(altazo);
        // Assigned after super(altazo), so this value replaces whatever the base constructor
        // leaves in the inherited TAG field.
        TAG = "CategoryApi";
    }

    /**
     * Only accountId is marked required, so every other declared field, from parentCategoryId to
     * searchTags, may be left out of params. The result type WrappedCategoryTreeResponse is shared
     * with the duplicate, get and update calls.
     */
    public AltazoApiCall<WrappedCategoryTreeResponse> createCategory(Map<String, Object> params, Object... args) {
        String stringToEncode = "";

        // createCall takes its arguments in a fixed order: the owning API, params, the decoded
        // string, the route, the request type, the response class, the builder lambda, and then
        // the varargs, which are passed through unchanged.
        return createCall(
                this
                , params
                , StopWatch.decodeString(stringToEncode)
                , "/category/create"
                , AltazoApi.RequestType.POST
                , WrappedCategoryTreeResponse.class
                , pb -> {
                    // Each parameter is declared by name together with its Java type, for example
                    // accountId as Long and name as String. The lambda must return the same
                    // builder it was given.
                    pb.buildParam("appKey", String.class);
                    pb.buildParam("accountId", Long.class).isRequired();

                    pb.buildParam("parentCategoryId", Long.class);
                    pb.buildParam("name", String.class);
                    pb.buildParam("description", String.class);
                    pb.buildParam("type", String.class);
                    pb.buildParam("assetId", Long.class);
                    pb.buildParam("externalId", String.class);
                    pb.buildParam("externalCategorySlug", String.class);
                    pb.buildParam("", String.class);
                    pb.buildParam("active", Boolean.class);
                    pb.buildParam("metaData", String.class);
                    pb.buildParam("searchTags", String.class);

                    return pb;
                }
                , args
        );
    }

    /**
     * Deletion requires both accountId and categoryId and declares nothing else. The result is a
     * plain AltazoResponse rather than a category tree.
     */
    public AltazoApiCall<AltazoResponse> deleteCategory(Map<String, Object> params, Object... args) {
        String stringToEncode = "";

        return createCall(
                this
                , params
                , StopWatch.decodeString(stringToEncode)
                , "/category/delete"
                , AltazoApi.RequestType.POST
                , AltazoResponse.class
                , pb -> {
                    pb.buildParam("accountId", Long.class).isRequired();
                    pb.buildParam("categoryId", Long.class).isRequired();

                    return pb;
                }
                , args
        );
    }

    /**
     * categoryId names the category to copy, and parentCategoryId is optional. No content fields
     * such as name or description are declared for this call.
     */
    public AltazoApiCall<WrappedCategoryTreeResponse> duplicateCategory(Map<String, Object> params, Object... args) {
        String stringToEncode = "";

        return createCall(
                this
                , params
                , FieldDetails.xorDecode(stringToEncode)
                , "/category/duplicate"
                , AltazoApi.RequestType.POST
                , WrappedCategoryTreeResponse.class
                , pb -> {
                    pb.buildParam("appKey", String.class);
                    pb.buildParam("accountId", Long.class).isRequired();
                    pb.buildParam("categoryId", Long.class).isRequired();
                    pb.buildParam("parentCategoryId", Long.class);

                    return pb;
                }
                , args
        );
    }

    /**
     * Unlike create, delete, duplicate and update, this call requires only categoryId and does not
     * declare accountId at all.
     */
    public AltazoApiCall<WrappedCategoryTreeResponse> getCategory(Map<String, Object> params, Object... args) {
        String stringToEncode = "";

        return createCall(
                this
                , params
                , StopWatch.decodeString(stringToEncode)
                , "/category/get"
                , AltazoApi.RequestType.POST
                , WrappedCategoryTreeResponse.class
                , pb -> {
                    pb.buildParam("categoryId", Long.class).isRequired();
                    // The declared default of true for returnExternal matches the default that
                    // searchCategories gives the same key.
                    pb.buildParam("returnExternal", Boolean.class).defaultValue(true);

                    return pb;
                }
                , args
        );
    }

    /**
     * No parameter here is marked required, so even an empty params map satisfies the
     * declarations. The optional filters are declared first, and most of the later entries carry
     * defaults.
     */
    public AltazoApiCall<CategorySearchResponse> searchCategories(Map<String, Object> params, Object... args) {
        String stringToEncode = "";

        return createCall(
                this
                , params
                , FieldDetails.xorDecode(stringToEncode)
                , "/category/search"
                , AltazoApi.RequestType.POST
                , CategorySearchResponse.class
                , pb -> {
                    pb.buildParam("accountId", Long.class);
                    pb.buildParam("keyword", String.class);
                    pb.buildParam("appKey", String.class);
                    pb.buildParam("categoryId", Long.class);
                    pb.buildParam("rootOnly", Boolean.class);
                    // Sorting defaults to CategoryApiMap.DISPLAY, and the order is ascending
                    // because descending defaults to false.
                    pb.buildParam("sortField", CategoryApiMap.class).defaultValue(CategoryApiMap.DISPLAY);
                    pb.buildParam("responseGroup", CategoryResponseGroup.class);
                    pb.buildParam("descending", Boolean.class).defaultValue(false);
                    // The declared paging defaults are start 0 and limit 20, the same pair used by
                    // the completable-action search.
                    pb.buildParam("start", Integer.class).defaultValue(0);
                    pb.buildParam("limit", Integer.class).defaultValue(20);
                    pb.buildParam("activeOnly", Boolean.class).defaultValue(true);
                    pb.buildParam("returnExternal", Boolean.class).defaultValue(true);
                    pb.buildParam("exactMatch", Boolean.class).defaultValue(false);
                    pb.buildParam("externalType", String.class);
                    pb.buildParam("excludeExternalType", Boolean.class);
                    // searchDepth defaults to 4 when it is not supplied.
                    pb.buildParam("searchDepth", Integer.class).defaultValue(4);

                    return pb;
                }
                , args
        );
    }

    /**
     * Declares the same optional content fields as createCategory, in the same order, but also
     * requires categoryId to select the category being changed. appKey, which createCategory
     * declares, is not declared here.
     */
    public AltazoApiCall<WrappedCategoryTreeResponse> updateCategory(Map<String, Object> params, Object... args) {
        String stringToEncode = "";

        return createCall(
                this
                , params
                , FieldDetails.xorDecode(stringToEncode)
                , "/category/update"
                , AltazoApi.RequestType.POST
                , WrappedCategoryTreeResponse.class
                , pb -> {
                    pb.buildParam("accountId", Long.class).isRequired();
                    pb.buildParam("categoryId", Long.class).isRequired();

                    pb.buildParam("parentCategoryId", Long.class);
                    pb.buildParam("name", String.class);
                    pb.buildParam("description", String.class);
                    pb.buildParam("type", String.class);
                    pb.buildParam("assetId", Long.class);
                    pb.buildParam("externalId", String.class);
                    pb.buildParam("externalCategorySlug", String.class);
                    pb.buildParam("", String.class);
                    pb.buildParam("active", Boolean.class);
                    pb.buildParam("metaData", String.class);
                    pb.buildParam("searchTags", String.class);

                    return pb;
                }
                , args
        );
    }
}
