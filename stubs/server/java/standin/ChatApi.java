// Stand-in for the app's own server: the chat and messages area.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Chat and messages: the history of the socket chat (chat/list, chat/set_read; ChatRelay keeps
 * the lines), the profiles behind the chat SDK's conversations (chat/get_head) and the system
 * messages (message/list, message/delete) that order events add (Market.tell).
 */
final class ChatApi implements StandInServer.Area {

    @Override
    public void register(Map<String, StandInServer.Handler> r) {
        r.put("chat/get_head", this::heads);
        r.put("chat/list", this::history);
        r.put("chat/set_read", this::setRead);
        r.put("message/list", this::messages);
        r.put("message/delete", this::deleteMessage);
    }

    /** EMUser[] {user_id, name, head_pic} for userIds (the conversation ids), in their order. */
    private Object heads(Call c) {
        c.user();
        List<String> ids = c.strings("userIds");
        if (ids == null) {
            throw ApiError.bad("请选择用户");
        }
        List<JsonObject> users = new ArrayList<>();
        for (String id : ids) {
            Account a;
            try {
                a = c.store.byId(Long.parseLong(id));
            } catch (NumberFormatException e) {
                a = null;
            }
            if (a == null) {
                throw ApiError.notFound("用户不存在");
            }
            JsonObject o = new JsonObject();
            o.addProperty("user_id", String.valueOf(a.user_id));
            o.addProperty("name", a.name);
            o.addProperty("head_pic", a.head_pic);
            users.add(o);
        }
        return Market.array(users);
    }

    /**
     * ChatHistoryBean[] {is_send, style, content, head_pic (the sender's)} of the chat with fid,
     * newest first.
     */
    private Object history(Call c) {
        Account me = c.user();
        Account other = other(c, me);
        List<Store.ChatLine> lines = c.store.chatLines(me.user_id, other.user_id);
        Collections.reverse(lines);
        List<JsonObject> items = new ArrayList<>();
        for (Store.ChatLine l : lines) {
            JsonObject o = new JsonObject();
            o.addProperty("is_send", l.from == me.user_id ? 1 : 0);
            o.addProperty("style", l.style);
            o.addProperty("content", l.content);
            o.addProperty("head_pic", (l.from == me.user_id ? me : other).head_pic);
            items.add(o);
        }
        return Market.array(items);
    }

    /** Marks what fid sent to the user as read; answers the ids of the lines it marked. */
    private Object setRead(Call c) {
        Account me = c.user();
        Account other = other(c, me);
        JsonArray marked = new JsonArray();
        for (Store.ChatLine l : c.store.chatLines(me.user_id, other.user_id)) {
            if (l.to == me.user_id && !l.read) {
                l.read = true;
                marked.add(l.id);
            }
        }
        return marked;
    }

    private static Account other(Call c, Account me) {
        Account other = c.store.byId(c.number("fid", 0));
        if (other == null) {
            throw ApiError.notFound("用户不存在");
        }
        if (other == me) {
            throw ApiError.bad("不能和自己聊天");
        }
        return other;
    }

    /** Message[] of the user, newest first. */
    private Object messages(Call c) {
        List<Store.SysMessage> list = new ArrayList<>(c.store.messages(c.user().user_id));
        Collections.reverse(list);
        return list;
    }

    private Object deleteMessage(Call c) {
        Account me = c.user();
        String id = c.need("id", "请选择要删除的消息");
        if (!c.store.messages(me.user_id).removeIf(m -> m.id.equals(id))) {
            throw ApiError.notFound("消息不存在");
        }
        return null;
    }
}
