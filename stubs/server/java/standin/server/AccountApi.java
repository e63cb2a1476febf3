// Stand-in for the app's servers (test code only): account endpoints. No SMS or mail leaves the
// machine: the server keeps the code (or mail text) it would have sent, readable by tests through
// StandInServer.lastSmsCode / lastMail, and checks the code the app sends back.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

import utils.Crypto;

/**
 * Account endpoints of the test server: each handler reads its fields from the request, checks
 * them against the users, sessions and verification codes in the shared Store, changes that Store
 * in place and answers through Http.ok or Http.fail.
 */
final class AccountApi {
    private final Store store;

    AccountApi(Store store) {
        this.store = store;
    }

    /**
     * Binds each API name the app posts to its handler on r, so a request is only handled here if
     * its name appears in this list.
     */
    void register(StandInServer.Routes r) {
        r.api("Logon", this::logon);
        r.api("Logout", this::logout);
        r.api("CreateNewUser", this::createNewUser);
        r.api("ApprovedPhoneBySmsCode", this::approvePhone);
        r.api("ReSendSmsCode", this::resendSms);
        r.api("SetUserDefinition", this::setUserDefinition);
        r.api("ForgetPasswordPhoneOrEmail", this::forgetPassword);
        r.api("ForgetPasswordApprovedByPhone", this::forgetPasswordByPhone);
        r.api("ChangeUserPasswordBySmsCode", this::changePasswordBySms);
        r.api("UpdateUserProfile", this::updateProfile);
        r.api("UpdatePassword", this::updatePassword);
        r.api("InitiateNotificationMember", this::notificationMember);
    }

    /** The JSON of zenritro.LogonModel for the user. */
    static JsonObject logonModel(Store.User u, String sessionTicket, String tranGuid, boolean deviceAuth, String expire) {
        JsonObject o = new JsonObject();
        o.addProperty("ControlLogon", 1);
        // UserAlias is the e-mail, or the mobile when the e-mail is empty, so email must never be
        // null for a user reaching here (createNewUser always sets it from a trimmed, non-blank
        // value).
        o.addProperty("UserAlias", u.email.isEmpty() ? u.mobile : u.email);
        // JsonObject.add with null stores a JSON null, so errorMessage and Photo are present as
        // keys with no value rather than missing.
        o.add("errorMessage", null);
        o.addProperty("user_FName", u.firstName);
        o.addProperty("user_LName", u.lastName);
        o.addProperty("user_email", u.email);
        o.addProperty("user_mobile", u.mobile);
        o.addProperty("user_TCNO", u.tc);
        o.addProperty("SessionTicket", sessionTicket);
        o.addProperty("SessionTicketExpire", expire);
        o.addProperty("IsIdentityApproved", u.identityApproved);
        o.addProperty("IsPhoneApproved", u.phoneApproved);
        o.addProperty("IsDeviceAuth", deviceAuth);
        o.addProperty("TranGuid", tranGuid);
        o.add("Photo", null);
        o.addProperty("user_UID", u.userId);
        return o;
    }

    /**
     * Checks the login and password, decides whether the device is known, starts a LOGIN SMS when
     * needed, then opens a session and returns a list holding one logon model.
     */
    private MockResponse logon(Http.Req req) {
        String login = req.str("userCode");
        String password = req.str("userPasswrd");
        if (Http.blank(login) || Http.blank(password)) {
            return Http.fail(400, "Kullanıcı adı ve şifre giriniz.");
        }
        Store.User u = store.userByLogin(login);
        // An unknown login and a wrong password give the same 401 answer.
        if (u == null || !isPassword(u.password, password)) {
            return Http.fail(401, "Kullanıcı adı veya şifre hatalı.");
        }
        String deviceId = req.str("deviceId");
        // A user with no devices yet accepts any device, even a null deviceId; otherwise the id
        // must be one added by approvePhone, so with devices ["A"] a sign-in from "B" gives
        // deviceAuth false.
        boolean deviceAuth = u.devices.isEmpty() || (deviceId != null && u.devices.contains(deviceId));
        String tranGuid = null;
        // The SMS is only sent for identity-approved users whose phone or device is unapproved; in
        // every other case tranGuid stays null in the answer.
        if (u.identityApproved && (!u.phoneApproved || !deviceAuth)) {
            tranGuid = store.sendSms(u.mobile, "LOGIN", u.userId, deviceId).tranGuid;
        }
        String ticket = store.newSession(u);
        // The expiry is read back from store.sessionExpires under the new ticket, so newSession
        // must have put an entry there, or get gives null and toString throws.
        String expire = store.sessionExpires.get(ticket).toString();
        JsonArray list = new JsonArray();
        list.add(logonModel(u, ticket, tranGuid, deviceAuth, expire));
        return Http.ok("Giriş başarılı.", list);
    }

    private MockResponse logout(Http.Req req) {
        String key = req.header("SessionKey");
        if (Http.blank(key) || store.userBySession(key) == null) {
            return Http.fail(404, "Açık oturum bulunamadı.");
        }
        // SessionKey may carry several tickets separated by commas; each part is trimmed and
        // removed, so "t1, t2" ends both sessions, while the check above looked up the whole
        // header once.
        for (String k : key.split(",")) store.sessions.remove(k.trim());
        return Http.ok("Çıkış yapıldı.", null);
    }

    private MockResponse createNewUser(Http.Req req) {
        String tc = req.str("tcKimlikNo");
        String first = req.str("firstName");
        String last = req.str("lastName");
        String pass = req.str("pass");
        String passRe = req.str("passRe");
        String email = req.str("email");
        // mobile is tested with isEmpty rather than Http.blank, so Store.phone must give a
        // non-null string even when the field is missing.
        String mobile = Store.phone(req.str("mobile"));
        if (Http.blank(tc) || Http.blank(first) || Http.blank(last) || Http.blank(pass) || Http.blank(email) || mobile.isEmpty()) {
            return Http.fail(400, "Lütfen tüm alanları doldurunuz.");
        }
        // The checks run in this order and the first failure decides the message; for example, a
        // ten-digit TC fails here before the password match is looked at.
        if (!tc.matches("[0-9]{11}")) return Http.fail(400, "T.C. Kimlik No 11 haneli olmalıdır.");
        // A missing passRe makes equals false, so it fails like a mismatch.
        if (!pass.equals(passRe)) return Http.fail(400, "Şifreler aynı değil.");
        if (mobile.length() != 12) return Http.fail(400, "Telefon numarası geçersiz.");
        if (store.userByPhone(mobile) != null) return Http.fail(400, "Bu telefon numarası ile kayıtlı bir kullanıcı var.");
        if (store.userByLogin(email.trim()) != null) return Http.fail(400, "Bu e-posta adresi ile kayıtlı bir kullanıcı var.");
        if (store.userByTc(tc) != null) return Http.fail(400, "Bu T.C. Kimlik No ile kayıtlı bir kullanıcı var.");
        Store.User u = new Store.User();
        u.userId = store.nextId();
        u.tc = tc;
        u.firstName = first.trim();
        u.lastName = last.trim();
        u.birthDate = req.str("birthDate") == null ? "" : req.str("birthDate");
        u.email = email.trim();
        u.mobile = mobile;
        u.password = pass;
        // New users start with identity approved and phone unapproved, so until approvePhone
        // succeeds every logon sends a LOGIN SMS.
        u.identityApproved = true;
        u.phoneApproved = false;
        store.users.put(u.userId, u);
        // The REGISTER verification's tranGuid goes back to the app, which sends it with the code
        // to ApprovedPhoneBySmsCode.
        Store.Verification v = store.sendSms(mobile, "REGISTER", u.userId, req.str("deviceId"));
        JsonObject result = new JsonObject();
        result.addProperty("message", "Telefonunuza gönderilen doğrulama kodunu giriniz.");
        result.addProperty("tranGuid", v.tranGuid);
        return Http.ok("Kayıt oluşturuldu.", result);
    }

    private MockResponse approvePhone(Http.Req req) {
        Integer code = req.integer("Code");
        String tranGuid = req.str("TranGuid");
        if (code == null || Http.blank(tranGuid)) return Http.fail(400, "Doğrulama kodu eksik.");
        Store.Verification v = store.verifications.get(tranGuid);
        // FORGET codes belong to changePasswordBySms and are refused here; a code already used
        // also gives 404.
        if (v == null || v.used || "FORGET".equals(v.purpose)) return Http.fail(404, "Doğrulama işlemi bulunamadı.");
        JsonObject result = new JsonObject();
        // A wrong code answers ok with IsApproved false and leaves the verification unused, so the
        // app can retry with the same tranGuid.
        if (v.code != code) {
            result.addProperty("IsApproved", false);
            return Http.ok("Doğrulama kodu hatalı.", result);
        }
        v.used = true;
        Store.User u = store.users.get(v.userId);
        if (u != null) {
            u.phoneApproved = true;
            String device = req.str("DeviceId");
            // The DeviceId sent now takes precedence over the one kept when the SMS was sent, and
            // a device already listed is not added twice.
            if (device == null) device = v.deviceId;
            if (device != null && !u.devices.contains(device)) u.devices.add(device);
        }
        result.addProperty("IsApproved", true);
        return Http.ok("Telefon numaranız doğrulandı.", result);
    }

    private MockResponse resendSms(Http.Req req) {
        // The phone is accepted under any of these keys.
        String phone = Store.phone(req.str("phone", "phoneNumber", "mobile", "msisdn", "Phone"));
        if (phone.isEmpty()) return Http.fail(400, "Telefon numarası eksik.");
        Store.Verification last = null;
        // Takes the unused verification for this phone that comes last in the iteration order of
        // store.verifications.
        for (Store.Verification v : store.verifications.values()) {
            if (v.phone.equals(phone) && !v.used) last = v;
        }
        if (last == null) return Http.fail(404, "Bu numara için bekleyen doğrulama yok.");
        // Marking the old verification used makes its code stop working; the new one keeps its
        // purpose, user and device, so a resent REGISTER code still approves the phone.
        last.used = true;
        Store.Verification v = store.sendSms(phone, last.purpose, last.userId, last.deviceId);
        JsonObject result = new JsonObject();
        result.addProperty("IsSendSuccess", true);
        result.addProperty("TranGuid", v.tranGuid);
        return Http.ok("Doğrulama kodu tekrar gönderildi.", result);
    }

    private MockResponse setUserDefinition(Http.Req req) {
        String tc = req.str("identityNumber", "tcKimlikNo", "tcNo", "IdentityNo");
        String name = req.str("name", "firstName");
        String surname = req.str("surname", "surName", "lastName");
        String birth = req.str("birthDate", "birthdate");
        String phone = Store.phone(req.str("phone", "phoneNumber", "mobile"));
        JsonObject failed = new JsonObject();
        failed.addProperty("IsSuccessSave", false);
        failed.addProperty("IsSuccessSendSms", false);
        // The same failed object backs every error answer below, so the app always gets all three
        // keys.
        failed.add("TranGuid", null);
        if (Http.blank(tc) || Http.blank(name) || Http.blank(surname) || phone.isEmpty()) {
            return Http.fail(400, "Lütfen tüm alanları doldurunuz.", failed);
        }
        // The user is taken from the session first, then by TC, then by phone, so a signed-in user
        // can change TC and phone in one call.
        Store.User u = store.userBySession(req.header("SessionKey"));
        if (u == null) u = store.userByTc(tc);
        if (u == null) u = store.userByPhone(phone);
        if (u == null) return Http.fail(404, "Kullanıcı bulunamadı.", failed);
        Store.User other = store.userByPhone(phone);
        // Both the new phone and the new TC must be free or already this user's.
        if (other != null && other != u) return Http.fail(400, "Bu telefon numarası başka bir hesapta kayıtlı.", failed);
        Store.User otherTc = store.userByTc(tc);
        if (otherTc != null && otherTc != u) return Http.fail(400, "Bu T.C. Kimlik No başka bir hesapta kayıtlı.", failed);
        u.tc = tc;
        u.firstName = name.trim();
        u.lastName = surname.trim();
        if (birth != null) u.birthDate = birth;
        // A changed mobile clears phoneApproved; the same number keeps it, yet a DEFINITION SMS is
        // sent either way.
        if (!phone.equals(u.mobile)) u.phoneApproved = false;
        u.mobile = phone;
        u.identityApproved = true;
        Store.Verification v = store.sendSms(phone, "DEFINITION", u.userId, req.str("deviceId"));
        JsonObject result = new JsonObject();
        result.addProperty("IsSuccessSave", true);
        result.addProperty("IsSuccessSendSms", true);
        result.addProperty("TranGuid", v.tranGuid);
        return Http.ok("Bilgileriniz kaydedildi.", result);
    }

    private MockResponse forgetPassword(Http.Req req) {
        String login = req.str("phoneOrEmail", "PhoneOrEmail", "email", "phone");
        if (Http.blank(login)) return Http.fail(400, "Telefon numarası veya e-posta adresi giriniz.");
        Store.User u = store.userByLogin(login);
        if (u == null) return Http.fail(404, "Bu bilgilerle kayıtlı kullanıcı bulunamadı.");
        JsonObject result = new JsonObject();
        // An "@" selects the mail path: the password is replaced at once by a temporary one kept
        // as mail text in lastMail, read by tests. Without "@" nothing is sent; the app continues
        // through ForgetPasswordApprovedByPhone.
        if (login.contains("@")) {
            // nextInt(9000) gives 0 to 8999, so the suffix runs from 1000 to 9999; a draw of 234
            // gives "Gecici1234".
            String temp = "Gecici" + (1000 + store.random.nextInt(9000));
            u.password = temp;
            store.lastMail.put(u.email, "Yeni şifreniz: " + temp);
            result.addProperty("phoneOrEmail", u.email);
            result.addProperty("responseType", "MAIL");
        } else {
            result.addProperty("phoneOrEmail", u.mobile);
            result.addProperty("responseType", "PHONE");
        }
        return Http.ok(result);
    }

    private MockResponse forgetPasswordByPhone(Http.Req req) {
        String phone = Store.phone(req.str("phone"));
        String tc = req.str("identityNumber");
        String name = req.str("name");
        String surname = req.str("surName");
        if (phone.isEmpty() || Http.blank(tc) || Http.blank(name) || Http.blank(surname)) {
            return Http.fail(400, "Lütfen tüm alanları doldurunuz.");
        }
        Store.User u = store.userByPhone(phone);
        // The TC must equal the trimmed request value exactly, while first and last names match
        // ignoring case.
        if (u == null || !u.tc.equals(tc.trim()) || !u.firstName.equalsIgnoreCase(name.trim())
                || !u.lastName.equalsIgnoreCase(surname.trim())) {
            return Http.fail(400, "Girdiğiniz bilgiler kayıtlı bilgilerle eşleşmiyor.");
        }
        // The FORGET verification has no device, and only changePasswordBySms accepts it.
        Store.Verification v = store.sendSms(phone, "FORGET", u.userId, null);
        JsonObject result = new JsonObject();
        result.addProperty("isSendSmsSuccess", true);
        result.addProperty("tranGuid", v.tranGuid);
        return Http.ok("Doğrulama kodu gönderildi.", result);
    }

    private MockResponse changePasswordBySms(Http.Req req) {
        Integer code = req.integer("smsCode");
        String tranGuid = req.str("tranGuid");
        String password = req.str("password");
        String rePassword = req.str("rePassword");
        if (code == null || Http.blank(tranGuid) || Http.blank(password)) return Http.fail(400, "Eksik bilgi.");
        if (!password.equals(rePassword)) return Http.fail(400, "Şifreler aynı değil.");
        Store.Verification v = store.verifications.get(tranGuid);
        // Only an unused FORGET verification is accepted here, the reverse of approvePhone.
        if (v == null || v.used || !"FORGET".equals(v.purpose)) return Http.fail(404, "Doğrulama işlemi bulunamadı.");
        JsonObject result = new JsonObject();
        // A wrong code answers ok with successChangePassword false and keeps the verification
        // usable for another try.
        if (v.code != code) {
            result.addProperty("successChangePassword", false);
            return Http.ok("Doğrulama kodu hatalı.", result);
        }
        v.used = true;
        Store.User u = store.users.get(v.userId);
        // The old password goes into the history that updatePassword checks; the new one is stored
        // as sent, without a history check here.
        u.passwordHistory.add(u.password);
        u.password = password;
        // A correct SMS code proves the phone, so it is marked approved too.
        u.phoneApproved = true;
        result.addProperty("successChangePassword", true);
        return Http.ok("Şifreniz değiştirildi.", result);
    }

    private MockResponse updateProfile(Http.Req req) {
        Integer userId = req.integer("userUID", "user_UID", "userId", "UserUID");
        // A user id in the body, under any of these keys, takes precedence over the session; with
        // neither, the answer is 404.
        Store.User u = userId == null ? store.userBySession(req.header("SessionKey")) : store.users.get(userId);
        if (u == null) return Http.fail(404, "Kullanıcı bulunamadı.");
        String email = req.str("email", "user_email", "eMail");
        String phone = req.str("phone", "mobile", "user_mobile", "phoneNumber");
        String first = req.str("firstName", "name", "user_FName");
        String last = req.str("lastName", "surname", "user_LName");
        // At least one of e-mail and phone must be given; first and last names change only when
        // sent non-blank.
        if (Http.blank(email) && Http.blank(phone)) return Http.fail(400, "E-posta veya telefon giriniz.");
        if (!Http.blank(email)) {
            Store.User other = store.userByLogin(email.trim());
            if (other != null && other != u) return Http.fail(400, "Bu e-posta adresi başka bir hesapta kayıtlı.");
            u.email = email.trim();
        }
        if (!Http.blank(phone)) {
            Store.User other = store.userByPhone(phone);
            if (other != null && other != u) return Http.fail(400, "Bu telefon numarası başka bir hesapta kayıtlı.");
            u.mobile = Store.phone(phone);
        }
        if (!Http.blank(first)) u.firstName = first.trim();
        if (!Http.blank(last)) u.lastName = last.trim();
        JsonObject result = new JsonObject();
        result.addProperty("Decription", "Bilgileriniz güncellendi.");
        result.addProperty("UpdateResult", 1);
        return Http.ok(result);
    }

    private MockResponse updatePassword(Http.Req req) {
        String oldPassword = req.str("oldPassword");
        String newPassword = req.str("newPassword");
        Store.User u = store.userBySession(req.header("SessionKey"));
        int code;
        // The first matching case sets the result code: 902 no session, 903 new password blank or
        // equal to the old one as sent, 904 old password wrong, 901 new password among the last
        // five kept, 1 success.
        if (u == null) code = 902;
        else if (Http.blank(newPassword) || newPassword.equals(oldPassword)) code = 903;
        else if (oldPassword == null || !isPassword(u.password, oldPassword)) code = 904;
        else if (u.passwordHistory.subList(Math.max(0, u.passwordHistory.size() - 5), u.passwordHistory.size()).stream().anyMatch(p -> isPassword(p, newPassword))) code = 901;
        else {
            // The replaced password joins the history and the new one is stored as sent, so later
            // sign-ins depend on isPassword matching it.
            u.passwordHistory.add(u.password);
            u.password = newPassword;
            code = 1;
        }
        JsonArray list = new JsonArray();
        JsonObject item = new JsonObject();
        item.addProperty("Result", code);
        list.add(item);
        // Failures are still an ok answer; the app must read Result from the single list item.
        return Http.ok(code == 1 ? "Şifreniz güncellendi." : "Şifre güncellenemedi.", list);
    }

    /**
     * Sign-in sends the password as typed, UpdatePassword sends the app's Crypto.Ush digest of it,
     * so a kept password (as typed, or the digest UpdatePassword left) matches either form.
     */
    private static boolean isPassword(String kept, String sent) {
        return sent.equals(kept) || sent.equals(Crypto.Ush(kept)) || Crypto.Ush(sent).equals(kept);
    }

    private MockResponse notificationMember(Http.Req req) {
        String token = req.str("token");
        Integer userId = req.integer("userId");
        if (Http.blank(token)) return Http.fail(400, "token eksik.");
        // userId is optional: null or 0 skips the check, any other id must belong to a stored
        // user; the token is only checked for presence and not kept.
        if (userId != null && userId != 0 && !store.users.containsKey(userId)) return Http.fail(404, "Kullanıcı bulunamadı.");
        return Http.ok(true);
    }
}
