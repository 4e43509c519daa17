// Stand-in for OkGo's string callback (obfuscated c.e.a.f.e_2).
package c.e.a.f;

import okhttp3.Response;

public abstract class e_2 extends a_2<String> {
    @Override
    public String f(Response response) throws Throwable {
        return response.body().string();
    }
}
