/* Backend stand-in, core area: start screens, agreements, system config, unread count, uploads,
   OSS credentials, custom orders. Seeds: seed/core.json. */
package com.ixvera.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

public class CoreApi implements Backend.Area {

    @Override
    public String name() {
        return "core";
    }

    @Override
    public void register(Backend b) {
        Store store = b.store();

        // splash (operationadstype_id=1) and guide (type=2) images -> [{id, title, thumb}]
        b.register("641e624160dd0", req -> {
            String type = req.param("operationadstype_id", req.param("type"));
            if (type == null) {
                throw new ApiError(0, "缺少广告类型");
            }
            List<JSONObject> ads = store.rows("ads", row -> Store.same(row.get("operationadstype_id"), type));
            ads.sort(Comparator.comparingInt(row -> row.getIntValue("sort")));
            JSONArray list = new JSONArray();
            for (JSONObject ad : ads) {
                list.add(new JSONObject(true).fluentPut("id", ad.get("id"))
                        .fluentPut("title", ad.get("title")).fluentPut("thumb", ad.get("thumb")));
            }
            return list;
        });

        // agreement / article by column_id or category_id -> {name, content}; a row marked "page"
        // is served as an HTML page and its content is that page's URL
        b.register("641568f1b6f87", req -> {
            String column = req.param("column_id");
            String category = req.param("category_id");
            JSONObject row = column != null ? store.find("agreements", "column_id", column)
                    : category != null ? store.find("agreements", "category_id", category) : null;
            if (row == null) {
                throw new ApiError(0, "内容不存在");
            }
            String content = row.getString("content");
            if (row.getBooleanValue("page")) {
                String path = "/files/agreement/" + row.get("id") + ".html";
                String html = "<html><head><meta charset=\"utf-8\"><title>" + row.getString("name")
                        + "</title></head><body>" + content + "</body></html>";
                b.files().put(path, html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
                content = path;
            }
            return new JSONObject(true).fluentPut("id", row.get("id")).fluentPut("name", row.get("name"))
                    .fluentPut("content", content).fluentPut("status", row.getIntValue("status"));
        });

        // system config, also read as the withdraw config
        b.register("66cd382fce539", req -> store.object("system_config"));

        // unread messages of one msgtype for the user (rows with user_id 0 are for everyone; read
        // state per user, see MessageApi)
        b.register("5ff58503a5ab7", req -> {
            JSONObject user = req.user();
            String msgtype = req.require("msgtype", "缺少消息类型");
            return MessageApi.unread(store, user, row -> Store.same(row.get("msgtype"), msgtype));
        });

        // multipart upload of part "file" -> {data: {file: url}}
        b.register("5fc615f7da92b", req -> {
            ApiRequest.Upload file = req.file("file");
            if (file == null || file.bytes.length == 0) {
                throw new ApiError(0, "请选择文件");
            }
            String path = b.files().save("uploads", file);
            return Backend.reply("上传成功", new JSONObject(true)
                    .fluentPut("data", new JSONObject(true).fluentPut("file", path)));
        });

        // OSS credentials (GET key=oss_config): a fresh token for PUT /files/<key> on this server,
        // bucket "files", endpoint this server
        b.register("6440e161cdfb2", req -> {
            if (!"oss_config".equals(req.param("key"))) {
                throw new ApiError(0, "配置不存在");
            }
            JSONObject token = store.insert("oss_tokens", new JSONObject(true)
                    .fluentPut("AccessKeyId", "STS." + UUID.randomUUID().toString().replace("-", ""))
                    .fluentPut("AccessKeySecret", UUID.randomUUID().toString().replace("-", ""))
                    .fluentPut("SecurityToken", UUID.randomUUID().toString()));
            return new JSONObject(true)
                    .fluentPut("SecurityToken", token.get("SecurityToken"))
                    .fluentPut("AccessKeyId", token.get("AccessKeyId"))
                    .fluentPut("AccessKeySecret", token.get("AccessKeySecret"))
                    .fluentPut("domain", b.baseUrl())
                    .fluentPut("bucket", "files");
        });

        // custom order (私人定制): mobile, name, content -> stored in "custom_orders"
        b.register("66bc60687bae8", req -> {
            String mobile = req.require("mobile", "请输入手机号");
            if (!mobile.matches("1\\d{10}")) {
                throw new ApiError(0, "手机号格式不正确");
            }
            String name = req.require("name", "请输入联系人");
            String content = req.require("content", "请输入定制内容");
            if (content.length() > 300) {
                throw new ApiError(0, "定制内容不能超过300字");
            }
            JSONObject user = req.userOrNull();
            JSONObject order = store.insert("custom_orders", new JSONObject(true)
                    .fluentPut("user_id", user == null ? 0 : user.get("id"))
                    .fluentPut("mobile", mobile).fluentPut("name", name)
                    .fluentPut("content", content).fluentPut("status", 0));
            return Backend.reply("提交成功", new JSONObject(true).fluentPut("id", order.get("id")));
        });
    }
}
