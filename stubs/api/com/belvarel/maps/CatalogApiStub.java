/* Stand-in for the catalog API server: a MockWebServer Dispatcher serving /api/v1/ from the addons it is given. */
package com.belvarel.maps;

import com.belvarel.maps.Models.*;
import com.google.gson.Gson;

import java.util.*;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.*;

public class CatalogApiStub extends Dispatcher {
    final List<ListItem.Addon> addons;

    public CatalogApiStub(ListItem.Addon... addons) {
        this.addons = Arrays.asList(addons);
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        switch (request.getMethod() + " " + url.encodedPath()) {
            case "GET /api/v1/initial-request":
                InitialRequest<ListItem.Addon> initial = new InitialRequest<>();
                initial.addons = page(1, null);
                return json(initial);
            case "GET /api/v1/addons":
                return json(page(Integer.parseInt(url.queryParameter("page")), url.queryParameter("query")));
            case "POST /api/v1/inform":
                return new MockResponse();
            default:
                return new MockResponse().setResponseCode(404);
        }
    }

    PaginatedResponse<ListItem.Addon> page(int page, String query) {
        List<ListItem.Addon> found = new ArrayList<>();
        for (ListItem.Addon addon : addons)
            if (query == null || addon.title.toLowerCase().contains(query.toLowerCase())) found.add(addon);
        PaginatedResponse<ListItem.Addon> response = new PaginatedResponse<>();
        response.current_page = page;
        response.last_page = Math.max(1, (found.size() + 1) / 2);
        response.data = found.subList(Math.min(found.size(), page * 2 - 2), Math.min(found.size(), page * 2));
        return response;
    }

    static MockResponse json(Object body) {
        return new MockResponse().setBody(new Gson().toJson(body));
    }
}
