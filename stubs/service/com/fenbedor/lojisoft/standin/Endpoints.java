// The request handling of the stand-in service: each endpoint reads and changes the data document.
package com.fenbedor.lojisoft.standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Called with the class lock of StandInService held; see StandInService for the data layout. */
final class Endpoints {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    /** Driver action types and their display texts. */
    private static final Map<String, String> ACTIONS = Map.of("StartPosition", "Start position", "StartBreak", "Start break",
            "EndBreak", "End break", "EndPosition", "End position", "ReplacePosition", "Undo start");

    /** A request refused with a message; answered as {Status:false, Message}. */
    private static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Refusal(String message) {
            super(message);
        }
    }

    /** One authenticated request. */
    private record Req(JSONObject doc, JSONObject body, Map<String, String> query, JSONObject user) {
        /** A value from the body, else from the query string, else "". */
        String param(String key) {
            String v = s(body, key);
            return !v.isEmpty() ? v : query.getOrDefault(key, "");
        }
    }

    private interface Handler {
        JSONObject handle(Req r) throws JSONException;
    }

    private static final Map<String, Handler> ROUTES = Map.of(
            "/api/dommobilelogon/post", Endpoints::login,
            "/api/dommobilepositionlist/post", Endpoints::positionList,
            "/api/dommobileloadlist/post", Endpoints::loadList,
            "/api/dommobilesendpositiondriveraction/post", Endpoints::sendAction,
            "/api/dommobileloaddetail/post", Endpoints::loadDetail,
            "/api/dommobileloaddetail/setcomestatus", Endpoints::setComeStatus,
            "/api/dommobilecomplete/post", Endpoints::complete,
            "/api/absdommobileloaddetail/getdomloaddetails", Endpoints::absLoadDetails,
            "/api/absdommobileloaddetail/saveorupdateloaddetail", Endpoints::saveOrUpdateDetail);

    private Endpoints() {
    }

    /** The answer for a request, or null when the path is unknown. */
    static JSONObject route(JSONObject doc, String path, Map<String, String> query, String bodyText) throws JSONException {
        String p = path.toLowerCase(Locale.ROOT);
        while (p.length() > 1 && p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        // Reverse geocoding is answered before the user lookup, and only latlng is read. No key is
        // needed here, unlike Google's Geocoding API, which answers REQUEST_DENIED when the key
        // parameter is missing or invalid.
        if (p.equals("/maps/api/geocode/json")) {
            return geocode(doc, query.get("latlng"));
        }
        Handler handler = ROUTES.get(p);
        if (handler == null) {
            return null;
        }
        JSONObject body;
        try {
            body = bodyText.trim().isEmpty() ? new JSONObject() : new JSONObject(bodyText);
        } catch (JSONException e) {
            return fail("The request body is not a JSON object");
        }
        Req probe = new Req(doc, body, query, null);
        JSONObject user = null;
        for (JSONObject u : list(doc, "Users")) {
            boolean match = s(u, "UserName").equals(probe.param("UserName")) && s(u, "Password").equals(probe.param("Password"));
            user = match ? u : user;
        }
        if (user == null) {
            return fail("User name or password is wrong");
        }
        try {
            return handler.handle(new Req(doc, body, query, user));
        } catch (Refusal refusal) {
            return fail(refusal.getMessage());
        }
    }

    private static void refuseIf(boolean refused, String message) {
        if (refused) {
            throw new Refusal(message);
        }
    }

    static JSONObject fail(String message) {
        try {
            return new JSONObject().put("Status", false).put("Message", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject ok() throws JSONException {
        return new JSONObject().put("Status", true).put("Message", "");
    }

    // ---- 1. login and 2. position list ----

    private static JSONObject login(Req r) throws JSONException {
        return withUserInfo(r, ok());
    }

    private static JSONObject withUserInfo(Req r, JSONObject answer) throws JSONException {
        JSONObject driver = find(r.doc(), "Drivers", s(r.user(), "DriverId"));
        answer.put("LoginUserInfo", new JSONObject().put("Id", s(r.user(), "Id")).put("UserName", s(r.user(), "UserName"))
                .put("Name", s(r.user(), "Name")).put("Surname", s(r.user(), "Surname")));
        answer.put("LoginDriverInfo", driver == null ? JSONObject.NULL : new JSONObject().put("Id", s(driver, "Id"))
                .put("Name", s(driver, "Name")).put("Surname", s(driver, "Surname")));
        return answer;
    }

    private static JSONObject positionList(Req r) throws JSONException {
        JSONArray positions = new JSONArray();
        for (JSONObject pos : list(r.doc(), "Positions")) {
            if (!s(pos, "DriverId").equals(s(r.user(), "DriverId"))) {
                continue;
            }
            List<JSONObject> loads = loadsOf(r.doc(), s(pos, "Id"));
            JSONObject info = positionInformation(pos);
            JSONObject entry = new JSONObject();
            for (String key : new String[]{"Id", "PositionRefNo", "PlateNumber", "PlaningDate", "LoadingDate", "PositionTime",
                    "DepartureCityName", "DepartureCountyName", "ArrivalCityName", "ArrivalCountyName", "VehicleFullnessRate"}) {
                entry.put(key, s(pos, key));
            }
            entry.put("LoadCount", loads.size());
            entry.put("GoodsItems", goodsItems(r.doc(), loads));
            entry.put("LastActionTypeItem", info.get("LastActionTypeItem"));
            entry.put("LastActionTime", info.get("LastActionTime"));
            positions.put(entry);
        }
        return withUserInfo(r, ok().put("PositionList", positions));
    }

    /** [{GoodsDescription: product group, Count: packages}] over the given loads. */
    private static JSONArray goodsItems(JSONObject doc, List<JSONObject> loads) throws JSONException {
        Map<String, Integer> sums = new LinkedHashMap<>();
        for (JSONObject d : lines(loads)) {
            JSONObject product = find(doc, "Products", s(d, "ProductId"));
            sums.merge(product == null ? "Other" : s(product, "ProductGrupName"), count(d), Integer::sum);
        }
        JSONArray items = new JSONArray();
        for (Map.Entry<String, Integer> e : sums.entrySet()) {
            items.put(new JSONObject().put("GoodsDescription", e.getKey()).put("Count", e.getValue()));
        }
        return items;
    }

    // ---- 3. load list and 4. driver actions ----

    private static JSONObject loadList(Req r) throws JSONException {
        JSONObject pos = ownPosition(r);
        JSONArray loads = new JSONArray();
        for (JSONObject load : loadsOf(r.doc(), s(pos, "Id"))) {
            JSONObject entry = new JSONObject();
            for (String key : new String[]{"Id", "OrderDate", "RefNo", "StatusName", "BranchName", "ArrivalBranchName",
                    "DepartureCityName", "DepartureCountyName", "ArrivalCityName", "ArrivalCountyName",
                    "UnloadingCustomerAddressType", "CustomerName", "ReceiverCustomerName", "ReceiverCustomerTel1",
                    "CourierNote", "LastLoadStatus"}) {
                entry.put(key, s(load, key));
            }
            entry.put("OrderContent", orderContent(load));
            entry.put("DestinationAddress", destinationAddress(r.doc(), load));
            entry.put("VoyageIndex", load.optInt("VoyageIndex"));
            entry.put("GoodsItems", goodsItems(r.doc(), List.of(load)));
            loads.put(entry);
        }
        return ok().put("PositionId", s(pos, "Id")).put("PositionRefNo", s(pos, "PositionRefNo"))
                .put("PositionInformation", positionInformation(pos))
                .put("PositionHistory", positionHistory(r.doc(), pos))
                .put("LoadList", loads);
    }

    private static JSONObject sendAction(Req r) throws JSONException {
        JSONObject pos = ownPosition(r);
        String type = s(r.body(), "ActionType");
        List<String> allowed = allowedActions(lastAction(pos));
        if (!allowed.contains(type)) {
            String why = ACTIONS.containsKey(type) ? "Action " + type + " is not allowed now" : "Unknown action type '" + type + "'";
            return fail(why + "; allowed: " + allowed).put("PositionInformation", positionInformation(pos));
        }
        String lat = s(r.body(), "Lat"), lon = s(r.body(), "Lon");
        array(pos, "Actions").put(new JSONObject().put("ProcessDate", now()).put("ActionType", type)
                .put("ActionTypeDisplay", ACTIONS.get(type)).put("Lat", lat).put("Lon", lon)
                .put("LocationText", locationText(r.doc(), s(r.body(), "LocationText"), lat, lon)));
        return ok().put("PositionInformation", positionInformation(pos));
    }

    /** The action the position's state rests on, or null when nothing is done (or the start was taken back). */
    private static JSONObject lastAction(JSONObject pos) {
        JSONObject last = null;
        for (JSONObject action : list(pos, "Actions")) {
            last = s(action, "ActionType").equals("ReplacePosition") ? null : action;
        }
        return last;
    }

    private static List<String> allowedActions(JSONObject last) {
        switch (last == null ? "" : s(last, "ActionType")) {
            case "": return List.of("StartPosition");
            case "StartPosition": return List.of("StartBreak", "EndPosition", "ReplacePosition");
            case "StartBreak": return List.of("EndBreak");
            case "EndBreak": return List.of("StartBreak", "EndPosition");
            default: return List.of();
        }
    }

    private static JSONObject positionInformation(JSONObject pos) throws JSONException {
        JSONObject last = lastAction(pos);
        JSONArray useable = new JSONArray();
        for (String type : allowedActions(last)) {
            useable.put(new JSONObject().put("ActionType", type).put("ActionTypeDisplay", ACTIONS.get(type)));
        }
        return new JSONObject()
                .put("LastActionTypeItem", last == null ? JSONObject.NULL
                        : new JSONObject().put("ActionType", s(last, "ActionType")).put("ActionTypeDisplay", s(last, "ActionTypeDisplay")))
                .put("LastActionTime", last == null ? "" : s(last, "ProcessDate"))
                .put("UseableActionTypes", useable);
    }

    /** The position's driver actions and its loads' deliveries, oldest first. */
    private static JSONArray positionHistory(JSONObject doc, JSONObject pos) throws JSONException {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject a : list(pos, "Actions")) {
            rows.add(historyRow(s(a, "ProcessDate"), s(a, "ActionType"), s(a, "ActionTypeDisplay"), a, "", 0));
        }
        for (JSONObject load : loadsOf(doc, s(pos, "Id"))) {
            for (JSONObject d : list(load, "Deliveries")) {
                rows.add(historyRow(s(d, "Time"), s(d, "StatusCode"), s(d, "StatusName"), d, s(load, "RefNo"),
                        d.getJSONArray("BarcodeIds").length()));
            }
        }
        rows.sort((a, b) -> s(a, "ProcessDate").compareTo(s(b, "ProcessDate")));
        return new JSONArray(rows);
    }

    private static JSONObject historyRow(String date, String type, String display, JSONObject place, String refNo, int barcodes)
            throws JSONException {
        return new JSONObject().put("ProcessDate", date).put("ActionType", type).put("ActionTypeDisplay", display)
                .put("LocationText", s(place, "LocationText")).put("Lat", s(place, "Lat")).put("Lon", s(place, "Lon"))
                .put("OrderRefNumber", refNo).put("BarcodeCount", barcodes);
    }

    // ---- 5. load detail, 6. arrival, 7. completion ----

    private static JSONObject loadDetail(Req r) throws JSONException {
        JSONObject load = ownLoad(r);
        JSONObject answer = ok();
        for (String key : new String[]{"Id", "RefNo", "OrderDate", "LoadingDate", "DepartureCityName", "DepartureCountyName",
                "ArrivalCityName", "ArrivalCountyName", "CustomerName", "BranchName", "ArrivalBranchName", "StatusName",
                "ReceiverCustomerName", "ReceiverCustomerTel1", "LoadingCustomerTel1", "UnloadingCustomerAddressType",
                "CourierNote", "LastLoadStatus"}) {
            answer.put(key, s(load, key));
        }
        double weight = 0;
        JSONArray details = new JSONArray();
        for (JSONObject d : list(load, "Details")) {
            weight += d.optDouble("Weight", 0);
            JSONObject product = find(r.doc(), "Products", s(d, "ProductId"));
            JSONObject caseType = find(r.doc(), "CaseTypes", s(d, "CaseTypeId"));
            JSONArray barcodes = new JSONArray();
            for (JSONObject b : list(d, "Barcodes")) {
                barcodes.put(new JSONObject().put("Id", s(b, "Id")).put("Barcode", s(b, "Barcode")));
            }
            details.put(new JSONObject().put("Id", s(d, "Id"))
                    .put("ProductGroupName", product == null ? "" : s(product, "ProductGrupName"))
                    .put("ProductName", product == null ? "" : s(product, "Name"))
                    .put("CaseTypeName", caseType == null ? "" : s(caseType, "Name"))
                    .put("ParcelPalletTypeName", caseType == null ? "" : s(caseType, "ParcelPalletTypeName"))
                    .put("Count", barcodes.length()).put("Barcodes", barcodes));
        }
        JSONArray statuses = new JSONArray();
        for (JSONObject st : useableStatuses(r.doc(), load)) {
            JSONArray subs = new JSONArray();
            for (JSONObject sub : list(st, "SubStatuses")) {
                subs.put(new JSONObject().put("Id", s(sub, "Id")).put("StatusId", s(st, "Id")).put("Name", s(sub, "Name"))
                        .put("IsImageRequired", sub.optBoolean("IsImageRequired")));
            }
            statuses.put(new JSONObject().put("Id", s(st, "Id")).put("Code", s(st, "Code")).put("Name", s(st, "Name"))
                    .put("SubStatuses", subs));
        }
        return answer.put("TotalGrossWeight", weight).put("DestinationAddress", destinationAddress(r.doc(), load))
                .put("Details", details).put("UseableStatuses", statuses)
                .put("BarcodeMustRead", load.optBoolean("BarcodeMustRead"))
                .put("BarcodeReaded", load.optBoolean("BarcodeReaded"))
                .put("IsComeStatusSet", load.has("Arrival"));
    }

    private static JSONObject setComeStatus(Req r) throws JSONException {
        JSONObject load = ownLoad(r);
        String lat = s(r.body(), "Lat"), lon = s(r.body(), "Lon");
        load.put("Arrival", new JSONObject().put("Time", now()).put("Lat", lat).put("Lon", lon)
                .put("LocationText", locationText(r.doc(), s(r.body(), "LocationText"), lat, lon)));
        return ok();
    }

    private static JSONObject complete(Req r) throws JSONException {
        JSONObject load = ownLoad(r);
        JSONObject st = r.body().optJSONObject("Status");
        refuseIf(st == null, "The delivery status is missing");
        List<JSONObject> statuses = useableStatuses(r.doc(), load);
        JSONObject status = null;
        for (JSONObject candidate : statuses) {
            status = s(candidate, "Id").equals(s(st, "StatusId")) ? candidate : status;
        }
        refuseIf(status == null, "Status '" + s(st, "StatusId") + "' cannot be used for load " + s(load, "RefNo"));
        // Check every barcode before recording anything.
        List<JSONObject> sent = list(st, "Barcodes");
        List<JSONObject> targets = new ArrayList<>();
        List<JSONObject> subStatuses = new ArrayList<>();
        for (JSONObject item : sent) {
            JSONObject target = null;
            for (JSONObject b : barcodes(List.of(load))) {
                boolean byId = !s(item, "BarcodeId").isEmpty() && s(b, "Id").equals(s(item, "BarcodeId"));
                target = byId || !s(item, "Barcode").isEmpty() && s(b, "Barcode").equals(s(item, "Barcode")) ? b : target;
            }
            refuseIf(target == null,
                    "Barcode '" + s(item, "Barcode") + "' (" + s(item, "BarcodeId") + ") does not belong to load " + s(load, "RefNo"));
            JSONObject sub = null; // a sub-status of any of the load's statuses is accepted
            for (JSONObject candidate : statuses) {
                for (JSONObject c : list(candidate, "SubStatuses")) {
                    sub = s(c, "Id").equals(s(item, "SubStatusId")) ? c : sub;
                }
            }
            refuseIf(sub == null && !s(item, "SubStatusId").isEmpty(),
                    "Sub-status '" + s(item, "SubStatusId") + "' cannot be used for load " + s(load, "RefNo"));
            targets.add(target);
            subStatuses.add(sub);
        }
        String time = now(), lat = s(st, "Lat"), lon = s(st, "Lon");
        JSONArray ids = new JSONArray();
        for (int i = 0; i < sent.size(); i++) {
            JSONObject item = sent.get(i), sub = subStatuses.get(i);
            targets.get(i).put("Delivery", new JSONObject().put("Time", time).put("StatusId", s(status, "Id"))
                    .put("StatusName", s(status, "Name")).put("SubStatusId", sub == null ? "" : s(sub, "Id"))
                    .put("SubStatusName", sub == null ? "" : s(sub, "Name")).put("Description", s(item, "Description"))
                    .put("Images", images(item.opt("BarcodeImage"))));
            ids.put(s(targets.get(i), "Id"));
        }
        boolean barcodeReaded = st.optBoolean("BarcodeReaded");
        array(load, "Deliveries").put(new JSONObject().put("Time", time).put("StatusId", s(status, "Id"))
                .put("StatusCode", s(status, "Code")).put("StatusName", s(status, "Name")).put("Lat", lat).put("Lon", lon)
                .put("LocationText", locationText(r.doc(), s(st, "LocationText"), lat, lon))
                .put("BarcodeReaded", barcodeReaded).put("Images", images(st.opt("Image"))).put("BarcodeIds", ids));
        load.put("LastLoadStatus", s(status, "Name"));
        if (barcodeReaded) {
            load.put("BarcodeReaded", true);
        }
        return ok();
    }

    /** Images as sent ({FileName, Image, Description} or an array of them), as an array. */
    private static JSONArray images(Object sent) throws JSONException {
        JSONArray out = new JSONArray();
        JSONArray in = sent instanceof JSONArray ? (JSONArray) sent
                : sent instanceof JSONObject ? new JSONArray().put(sent) : new JSONArray();
        for (int i = 0; i < in.length(); i++) {
            JSONObject image = in.optJSONObject(i);
            if (image != null) {
                out.put(new JSONObject().put("FileName", s(image, "FileName"))
                        .put("Image", image.isNull("Image") ? JSONObject.NULL : image.optString("Image"))
                        .put("Description", s(image, "Description")));
            }
        }
        return out;
    }

    private static List<JSONObject> useableStatuses(JSONObject doc, JSONObject load) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray ids = load.optJSONArray("UseableStatusIds");
        for (JSONObject st : list(doc, "Statuses")) {
            boolean useable = ids == null;
            for (int i = 0; ids != null && i < ids.length(); i++) {
                useable |= ids.optString(i).equals(s(st, "Id"));
            }
            if (useable) {
                out.add(st);
            }
        }
        return out;
    }

    // ---- 9. and 10. load lines for the editor ----

    private static JSONObject absLoadDetails(Req r) throws JSONException {
        JSONObject load = ownLoad(r);
        JSONArray caseTypes = new JSONArray(), products = new JSONArray(), details = new JSONArray();
        for (JSONObject c : list(r.doc(), "CaseTypes")) {
            caseTypes.put(new JSONObject().put("Id", s(c, "Id")).put("Code", s(c, "Code")).put("Name", s(c, "Name"))
                    .put("Volume", c.optDouble("Volume", 0)));
        }
        for (JSONObject p : list(r.doc(), "Products")) {
            products.put(new JSONObject().put("Id", s(p, "Id")).put("Code", s(p, "Code")).put("Name", s(p, "Name"))
                    .put("Volume", p.optDouble("Volume", 0)).put("ProductGrupCode", s(p, "ProductGrupCode"))
                    .put("ProductGrupName", s(p, "ProductGrupName")));
        }
        for (JSONObject d : list(load, "Details")) {
            JSONObject product = find(r.doc(), "Products", s(d, "ProductId"));
            JSONObject caseType = find(r.doc(), "CaseTypes", s(d, "CaseTypeId"));
            JSONObject line = new JSONObject().put("EntityId", s(load, "Id")).put("RowIndex", d.optInt("RowIndex"))
                    .put("DetailId", s(d, "Id")).put("ProductId", s(d, "ProductId"))
                    .put("ProductName", product == null ? "" : s(product, "Name"))
                    .put("ProductGroup", product == null ? "" : s(product, "ProductGrupName"))
                    .put("CaseTypeId", s(d, "CaseTypeId")).put("CaseTypeName", caseType == null ? "" : s(caseType, "Name"))
                    .put("CaseTypeVolume", caseType == null ? 0 : caseType.optDouble("Volume", 0))
                    .put("GoodsDescription", s(d, "GoodsDescription")).put("Count", count(d))
                    .put("NotStackable", d.optBoolean("NotStackable")).put("CustomPackage", d.optBoolean("CustomPackage"));
            for (String key : NUMBERS) {
                line.put(key, d.optDouble(key, 0));
            }
            details.put(line);
        }
        return ok().put("CaseTypes", caseTypes).put("Products", products).put("Details", details);
    }

    private static final String[] NUMBERS = {"Width", "Length", "Height", "Weight", "HighestWeight", "VolumeMeterCube",
            "HighestVolumeMeterCube", "Lademetre"};

    private static JSONObject saveOrUpdateDetail(Req r) throws JSONException {
        JSONObject load = ownLoad(r);
        JSONObject sent = r.body().optJSONObject("Detail");
        refuseIf(sent == null, "The load line (Detail) is missing");
        boolean adding = s(sent, "DetailId").isEmpty();
        JSONObject line = null;
        for (JSONObject d : list(load, "Details")) {
            if (!adding && s(d, "Id").equals(s(sent, "DetailId"))) {
                line = d;
            }
        }
        refuseIf(!adding && line == null, "Load line '" + s(sent, "DetailId") + "' not found in load " + s(load, "RefNo"));
        refuseIf(!s(sent, "ProductId").isEmpty() && find(r.doc(), "Products", s(sent, "ProductId")) == null,
                "Product '" + s(sent, "ProductId") + "' not found");
        refuseIf(!s(sent, "CaseTypeId").isEmpty() && find(r.doc(), "CaseTypes", s(sent, "CaseTypeId")) == null,
                "Case type '" + s(sent, "CaseTypeId") + "' not found");
        int wanted = sent.isNull("Count") ? (adding ? 0 : count(line)) : sent.optInt("Count", -1);
        refuseIf(wanted < 1, "Count must be a whole number of at least 1");
        int delivered = 0;
        for (JSONObject b : line == null ? List.<JSONObject>of() : list(line, "Barcodes")) {
            delivered += b.has("Delivery") ? 1 : 0; // delivered packages are never dropped
        }
        refuseIf(wanted < delivered, "Count cannot go below the " + delivered + " packages already delivered");
        if (adding) {
            int row = 0;
            for (JSONObject d : list(load, "Details")) {
                row = Math.max(row, d.optInt("RowIndex"));
            }
            line = new JSONObject().put("Id", "DT" + (maxNumber(lines(list(r.doc(), "Loads")), "DT") + 1)).put("RowIndex", row + 1)
                    .put("ProductId", "").put("CaseTypeId", "").put("GoodsDescription", "")
                    .put("NotStackable", false).put("CustomPackage", false).put("Barcodes", new JSONArray());
            for (String key : NUMBERS) {
                line.put(key, 0.0);
            }
            array(load, "Details").put(line);
        }
        for (String key : new String[]{"ProductId", "CaseTypeId"}) {
            if (!s(sent, key).isEmpty()) {
                line.put(key, s(sent, key));
            }
        }
        if (!sent.isNull("GoodsDescription")) {
            line.put("GoodsDescription", s(sent, "GoodsDescription"));
        }
        for (String key : NUMBERS) {
            if (!sent.isNull(key)) {
                line.put(key, sent.optDouble(key, line.optDouble(key, 0)));
            }
        }
        line.put("HighestWeight", Math.max(line.optDouble("HighestWeight", 0), line.optDouble("Weight", 0)));
        line.put("HighestVolumeMeterCube", Math.max(line.optDouble("HighestVolumeMeterCube", 0), line.optDouble("VolumeMeterCube", 0)));
        for (String key : new String[]{"NotStackable", "CustomPackage"}) {
            if (!sent.isNull(key)) {
                line.put(key, sent.optBoolean(key));
            }
        }
        matchBarcodes(r.doc(), load, line, wanted);
        return ok().put("DetailId", s(line, "Id"));
    }

    /** Adds package barcodes to the line, or drops undelivered ones from its end, until it has {@code wanted}. */
    private static void matchBarcodes(JSONObject doc, JSONObject load, JSONObject line, int wanted) throws JSONException {
        JSONArray barcodes = line.getJSONArray("Barcodes");
        for (int i = barcodes.length() - 1; i >= 0 && barcodes.length() > wanted; i--) {
            if (!barcodes.getJSONObject(i).has("Delivery")) {
                barcodes.remove(i);
            }
        }
        List<String> texts = new ArrayList<>();
        for (JSONObject b : barcodes(list(doc, "Loads"))) {
            texts.add(s(b, "Barcode"));
        }
        String prefix = "ABS" + s(load, "Id").replaceAll("\\D", "") + String.format("%02d", line.optInt("RowIndex"));
        int seq = 0;
        while (barcodes.length() < wanted) {
            String text;
            do {
                text = prefix + String.format("%02d", ++seq);
            } while (texts.contains(text));
            texts.add(text);
            barcodes.put(new JSONObject().put("Id", "BC" + (maxNumber(barcodes(list(doc, "Loads")), "BC") + 1)).put("Barcode", text));
        }
    }

    /** The highest n among the ids of the form prefix+n. */
    private static int maxNumber(List<JSONObject> objects, String prefix) {
        int max = 0;
        for (JSONObject o : objects) {
            if (s(o, "Id").matches(prefix + "\\d+")) {
                max = Math.max(max, Integer.parseInt(s(o, "Id").substring(prefix.length())));
            }
        }
        return max;
    }

    /** The lines (Details) of the given loads, live. */
    private static List<JSONObject> lines(List<JSONObject> loads) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject load : loads) {
            out.addAll(list(load, "Details"));
        }
        return out;
    }

    /** The package barcodes of the given loads, live. */
    private static List<JSONObject> barcodes(List<JSONObject> loads) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject line : lines(loads)) {
            out.addAll(list(line, "Barcodes"));
        }
        return out;
    }

    // ---- 8. reverse geocoding ----

    private static JSONObject geocode(JSONObject doc, String latlng) throws JSONException {
        double[] point = point(latlng);
        if (point == null) {
            return new JSONObject().put("status", "INVALID_REQUEST").put("results", new JSONArray());
        }
        JSONObject address = nearestAddress(doc, point[0], point[1]);
        if (address == null) {
            return new JSONObject().put("status", "ZERO_RESULTS").put("results", new JSONArray());
        }
        JSONObject location = new JSONObject().put("lat", Double.parseDouble(s(address, "Lat")))
                .put("lng", Double.parseDouble(s(address, "Lon")));
        // This gives a single result: the stored address nearest to the point, however far away it
        // is, with only formatted_address and geometry.location. Google's reverse geocoding
        // usually returns several results of falling precision, and each one also carries
        // address_components, place_id, types and further geometry fields.
        return new JSONObject().put("status", "OK").put("results", new JSONArray().put(new JSONObject()
                .put("formatted_address", oneLine(address)).put("geometry", new JSONObject().put("location", location))));
    }

    /** [lat, lon] from "lat,lon", or null when it is not a valid position. */
    private static double[] point(String latlng) {
        String[] parts = latlng == null ? new String[0] : latlng.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            double lat = Double.parseDouble(parts[0].trim()), lon = Double.parseDouble(parts[1].trim());
            return Math.abs(lat) <= 90 && Math.abs(lon) <= 180 ? new double[]{lat, lon} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JSONObject nearestAddress(JSONObject doc, double lat, double lon) {
        JSONObject best = null;
        double bestDistance = Double.MAX_VALUE;
        for (JSONObject a : list(doc, "Addresses")) {
            double[] p = point(s(a, "Lat") + "," + s(a, "Lon"));
            if (p == null) {
                continue;
            }
            // Equirectangular distance; plenty for picking the nearest of a few addresses.
            double x = Math.toRadians(p[1] - lon) * Math.cos(Math.toRadians((p[0] + lat) / 2));
            double y = Math.toRadians(p[0] - lat);
            double distance = x * x + y * y;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = a;
            }
        }
        return best;
    }

    private static String oneLine(JSONObject address) {
        List<String> parts = new ArrayList<>();
        for (String key : new String[]{"AddressLine1", "AddressLine2", "AddressLine3", "DistrictName", "CountyName", "CityName"}) {
            if (!s(address, key).isEmpty()) {
                parts.add(s(address, key));
            }
        }
        return String.join(", ", parts);
    }

    /** The given text, or when it is empty the nearest address of the data to lat/lon (or ""). */
    private static String locationText(JSONObject doc, String given, String lat, String lon) {
        if (!given.isEmpty()) {
            return given;
        }
        double[] p = point(lat + "," + lon);
        JSONObject address = p == null ? null : nearestAddress(doc, p[0], p[1]);
        return address == null ? "" : oneLine(address);
    }

    // ---- shared look-ups ----

    private static JSONObject ownPosition(Req r) {
        String id = r.param("PositionId");
        JSONObject pos = find(r.doc(), "Positions", id);
        refuseIf(pos == null, "Position '" + id + "' not found");
        refuseIf(!s(pos, "DriverId").equals(s(r.user(), "DriverId")),
                "Position " + s(pos, "PositionRefNo") + " belongs to another driver");
        return pos;
    }

    private static JSONObject ownLoad(Req r) {
        String id = r.param("LoadId");
        JSONObject load = id.isEmpty() ? null : find(r.doc(), "Loads", id);
        refuseIf(load == null, "Load not found");
        JSONObject pos = find(r.doc(), "Positions", s(load, "PositionId"));
        refuseIf(pos == null || !s(pos, "DriverId").equals(s(r.user(), "DriverId")),
                "Load " + s(load, "RefNo") + " belongs to another driver");
        return load;
    }

    private static List<JSONObject> loadsOf(JSONObject doc, String positionId) {
        List<JSONObject> loads = new ArrayList<>();
        for (JSONObject load : list(doc, "Loads")) {
            if (s(load, "PositionId").equals(positionId)) {
                loads.add(load);
            }
        }
        loads.sort((a, b) -> Integer.compare(a.optInt("VoyageIndex"), b.optInt("VoyageIndex")));
        return loads;
    }

    /** The load's destination address, or JSON null when the load has none. */
    private static Object destinationAddress(JSONObject doc, JSONObject load) throws JSONException {
        JSONObject a = find(doc, "Addresses", s(load, "DestinationAddressId"));
        if (a == null) {
            return JSONObject.NULL;
        }
        JSONObject out = new JSONObject();
        for (String key : new String[]{"AddressLine1", "AddressLine2", "AddressLine3", "CityName", "CountyName", "DistrictName",
                "Lat", "Lon"}) {
            if (!s(a, key).isEmpty()) {
                out.put(key, s(a, key));
            } else if (!key.equals("Lat") && !key.equals("Lon")) {
                out.put(key, ""); // a missing position leaves Lat/Lon out
            }
        }
        return out;
    }

    /** The load's distinct goods descriptions, comma separated. */
    private static String orderContent(JSONObject load) {
        List<String> parts = new ArrayList<>();
        for (JSONObject d : list(load, "Details")) {
            if (!s(d, "GoodsDescription").isEmpty() && !parts.contains(s(d, "GoodsDescription"))) {
                parts.add(s(d, "GoodsDescription"));
            }
        }
        return String.join(", ", parts);
    }

    private static int count(JSONObject line) {
        JSONArray barcodes = line.optJSONArray("Barcodes");
        return barcodes == null ? 0 : barcodes.length();
    }

    private static JSONObject find(JSONObject doc, String array, String id) {
        for (JSONObject o : list(doc, array)) {
            if (!id.isEmpty() && s(o, "Id").equals(id)) {
                return o;
            }
        }
        return null;
    }

    /** The objects of an array member (the live ones, not copies); empty when it is missing. */
    private static List<JSONObject> list(JSONObject o, String key) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray array = o.optJSONArray(key);
        for (int i = 0; array != null && i < array.length(); i++) {
            if (array.optJSONObject(i) != null) {
                out.add(array.optJSONObject(i));
            }
        }
        return out;
    }

    /** The array member, put in first when it is missing. */
    private static JSONArray array(JSONObject o, String key) throws JSONException {
        if (o.optJSONArray(key) == null) {
            o.put(key, new JSONArray());
        }
        return o.getJSONArray(key);
    }

    /** A member as text; "" when it is missing or JSON null. */
    private static String s(JSONObject o, String key) {
        return o == null || o.isNull(key) ? "" : o.optString(key);
    }

    private static String now() {
        return LocalDateTime.now().format(DATE);
    }
}
