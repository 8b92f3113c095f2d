#!/usr/bin/env python3
"""Stand-in for the app's server: answers the home pages' requests from data.json beside it.

Each request posts form fields; `act` names the table of data.json, and the other fields pick
its rows (only those given count):
  ad          by name (APP: the banners, index_center: the centre ad)
  list        by mid (21 articles, 16 goods, 6 purchase requests) and msgtypeid, newest first,
              or by ordertype (a field) and orderby (asc or desc)
  my_type     by mname and ctype
  column      by mid and ctype
  list_store  all stores
Rows are paged by page (from 1) and pagenum (10 by default). The reply is the JSON array of the
rows. GET /img/NAME serves the images of img/, which the data's thumbs name.
Usage: python3 server.py [port]   (the app's server_url names port 18005)
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl

HERE = os.path.dirname(os.path.abspath(__file__))
FILTERS = {"ad": ("name",), "list": ("mid", "msgtypeid"), "my_type": ("mname", "ctype"),
           "column": ("mid", "ctype")}

with open(os.path.join(HERE, "data.json"), encoding="utf-8") as f:
    DATA = json.load(f)


def answer(params):
    act = params.get("act", "")
    rows = [row for row in DATA.get(act, [])
            if all(row.get(k) == params[k] for k in FILTERS.get(act, ()) if k in params)]
    if act == "list":
        key = params.get("ordertype", "addtime")
        rows.sort(key=lambda row: int(row.get(key, 0)), reverse=params.get("orderby", "desc") != "asc")
    page, size = int(params.get("page", 1)), int(params.get("pagenum", 10))
    return rows[(page - 1) * size:page * size]


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        form = self.rfile.read(int(self.headers.get("Content-Length", 0))).decode("utf-8")
        self.send(200, "application/json; charset=utf-8",
                  json.dumps(answer(dict(parse_qsl(form))), ensure_ascii=False).encode("utf-8"))

    def do_GET(self):
        path = os.path.join(HERE, "img", os.path.basename(self.path))
        if self.path.startswith("/img/") and os.path.isfile(path):
            with open(path, "rb") as image:
                self.send(200, "image/png", image.read())
        else:
            self.send(404, "text/plain", b"not found")

    def send(self, status, content_type, body):
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, format, *args):
        pass


if __name__ == "__main__":
    ThreadingHTTPServer(("localhost", int(sys.argv[1]) if len(sys.argv) > 1 else 18005), Handler).serve_forever()
