/*
 * Captures, at construction, the generic type argument a subclass binds, so a JSON parser can read
 * responses into that type; getType returns the captured Type.
 */
package app.parse;

import app.parse.ResponseCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 响应解析类型。子类写成 new XxxCallback extends ResponseCallback<BaseServerResponse<User>>，
 * getType() 取出尖括号里的类型交给 Gson 解析。
 */
public abstract class ResponseCallback<T> {

	private final Type type;

	public ResponseCallback() {
		Type superclass = getClass().getGenericSuperclass();
		// 间接子类（如 bn 包里的别名）沿继承链找到带类型参数的那一层
		Class<?> cls = getClass();
		// Walks up from the runtime class until some superclass is parameterized, so an
		// intermediate non-generic subclass still works; if no level carries a type argument, the
		// exception below follows.
		while (!(superclass instanceof ParameterizedType) && cls.getSuperclass() != null) {
			cls = cls.getSuperclass();
			superclass = cls.getGenericSuperclass();
		}
		if (!(superclass instanceof ParameterizedType)) {
			throw new RuntimeException("Missing type parameter.");
		}
		// Only the first argument is kept, with nested generics intact.
		type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
	}

	public Type getType() {
		return type;
	}
}
