package server.b;

import server.Fail;
import server.Json;
import server.Req;
import server.State;

import java.util.Base64;

/** Stand-in for the hospital backend: the face-compare call of app (b)'s TextActivity (the face service itself is outside). */
public final class FaceApi {
    private FaceApi() {}

    /** paas/easyface {name, idNo, photoStr (Base64)}: the request is checked; no face is compared here. */
    public static Object easyface(Req r) {
        r.need("姓名", "name");
        if (!State.validId(r.need("身份证号", "idNo").toUpperCase())) throw new Fail("身份证号不正确");
        try {
            if (Base64.getMimeDecoder().decode(r.need("照片", "photoStr")).length == 0) throw new Fail("照片为空");
        } catch (IllegalArgumentException e) {
            throw new Fail("照片格式不正确");
        }
        return B.data(Json.obj("orderNo", r.s("orderNo"), "bizSeqNo", r.st.id("FACE"), "code", "0", "msg", "请求已受理"));
    }
}
