#!/usr/bin/env python3
"""Stand-in for the Bravaro tracking server: not the real server, just enough of it for the API
client to run against. It answers the calls of ../shared/PROTOCOL.md from data.json beside it,
keeping sessions, data flags and the change log in memory.

Run: python3 stubs/bravaro_server.py [port]   (listens on 127.0.0.1, port 8080 when none is given)
"""
import json
import os
import re
import sys
import threading
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

NO_SESSION, BAD_PARAMS, UNKNOWN_SVC = 1, 4, 5

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json")) as f:
    DATA = json.load(f)
ITEMS = {item["id"]: item for item in DATA["items"]}
LOG = []  # changes: {"i": item id, "t": "u", "d": what changed}
SESSIONS = {}  # sid -> {"flags": {item id: flags}, "checked": log index, "polled": log index}
LOCK = threading.Lock()


class Refused(Exception):
    def __init__(self, code):
        self.code = code


def session(sid):
    if sid not in SESSIONS:
        SESSIONS[sid] = {"flags": {}, "checked": len(LOG), "polled": len(LOG)}
    return SESSIONS[sid]


def item(item_id, cls=None):
    found = ITEMS.get(item_id)
    if found is None or (cls and found["cls"] != cls):
        raise Refused(BAD_PARAMS)
    return found


def sent(stored):
    """An item as replies carry it: as stored, without its messages."""
    return {key: value for key, value in stored.items() if key != "msgs"}


def matches(mask, text):
    pattern = ".*".join(re.escape(part) for part in mask.split("*"))
    return re.fullmatch(pattern, text, re.IGNORECASE) is not None


def search_items(p, sid):
    spec = p["spec"]
    found = sorted((i for i in DATA["items"] if i["cls"] == spec["itemsType"]
                    and matches(spec.get("propValueMask", "*"), i["nm"])), key=lambda i: i["nm"].lower())
    start, end = p.get("from", 0), p.get("to", 0)
    page = found[start:end + 1] if end else found[start:]
    return {"totalItemsCount": len(found), "indexFrom": start, "indexTo": end, "items": [sent(i) for i in page]}


def load_interval(p, sid):
    unit = item(p["itemId"], "avl_unit")
    messages = sorted((m for m in unit.get("msgs", []) if p["timeFrom"] <= m["t"] <= p["timeTo"]), key=lambda m: m["t"])
    messages = messages[:p.get("loadCount", len(messages))]
    return {"count": len(messages), "messages": messages}


def update_data_flags(p, sid):
    flags, reply = session(sid)["flags"], []
    for entry in p["spec"]:
        for item_id in entry["data"]:
            now = {0: entry["flags"], 1: flags.get(item_id, 0) | entry["flags"],
                   2: flags.get(item_id, 0) & ~entry["flags"]}[entry["mode"]]
            flags[item_id] = now
            stored = ITEMS.get(item_id)
            reply.append({"i": item_id, "f": now, "d": sent(stored) if now and stored else None})
    return reply


def update_custom_property(p, sid):
    stored, name, value = item(p["itemId"]), p["name"], p["value"]
    if value:
        stored.setdefault("prp", {})[name] = value
    else:
        stored.setdefault("prp", {}).pop(name, None)
    LOG.append({"i": stored["id"], "t": "u", "d": {"prp": {name: value}}})
    return {"n": name, "v": value}


def update_video_settings(p, sid):
    unit = item(p["itemId"], "avl_unit")
    unit["video"] = p["settings"]
    LOG.append({"i": unit["id"], "t": "u", "d": {"video": p["settings"]}})
    return {}


def check_updates(p, sid):
    state = session(sid)
    counts = {}
    for change in LOG[state["checked"]:]:
        counts[str(change["i"])] = counts.get(str(change["i"]), 0) + 1
    state["checked"] = len(LOG)
    return counts


def type_library(p, sid):
    return DATA["types"]


def get_hw_types(p, sid):
    masks = p.get("filterValue")
    return [t for t in DATA["hw_types"] if masks is None or any(matches(m, t["name"]) for m in masks)]


def batch(p, sid):
    return [call(c.get("svc", ""), c.get("params", {}), sid) for c in p["params"]]


CALLS = {"core/search_items": search_items, "messages/load_interval": load_interval,
         "core/update_data_flags": update_data_flags, "item/update_custom_property": update_custom_property,
         "unit/update_video_settings": update_video_settings, "events/check_updates": check_updates,
         "file/type_library": type_library, "core/get_hw_types": get_hw_types, "core/batch": batch}


def call(svc, params, sid):
    handler = CALLS.get(svc.lstrip("/"))
    if handler is None:
        return {"error": UNKNOWN_SVC}
    try:
        return handler(params, sid)
    except Refused as refused:
        return {"error": refused.code}
    except (KeyError, TypeError, ValueError, AttributeError):
        return {"error": BAD_PARAMS}


def avl_evts(sid):
    state = session(sid)
    events = [e for e in LOG[state["polled"]:] if state["flags"].get(e["i"], 0)]
    state["polled"] = len(LOG)
    return {"tm": int(time.time()), "events": events}


class Handler(BaseHTTPRequestHandler):
    def answer(self, fields):
        path = urlsplit(self.path).path
        if path not in ("/bravaro/ajax.html", "/avl_evts"):
            self.send_response(404)
            self.end_headers()
            return
        fields = {key: values[0] for key, values in fields.items()}
        sid = fields.get("sid", "")
        with LOCK:
            if not sid:
                reply = {"error": NO_SESSION}
            elif path == "/avl_evts":
                reply = avl_evts(sid)
            else:
                session(sid)
                try:
                    params = json.loads(fields.get("params") or "{}")
                except ValueError:
                    params = None
                reply = call(fields.get("svc", ""), params, sid) if isinstance(params, dict) else {"error": BAD_PARAMS}
        body = json.dumps(reply).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        self.answer(parse_qs(urlsplit(self.path).query))

    def do_POST(self):
        length = int(self.headers.get("Content-Length", 0))
        self.answer(parse_qs(self.rfile.read(length).decode()))


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
    print(f"Bravaro stand-in server on http://127.0.0.1:{port}", flush=True)
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
