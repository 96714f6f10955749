#!/usr/bin/env python3
"""Stand-in for the shop's backend and the third-party HTTP services the app calls (the mobile API,
the auth host, the recommender, LocationIQ, the promotion API, Dotpay and Masterpass). It is a
small working replacement, not the real service: every answer is computed from the data files in
data/ and the state the server keeps while it runs.

The app reaches it through the app.http.base setting (BaseUrls): a base URL such as
https://mobileapi.store.example/ becomes http://127.0.0.1:<port>/mobileapi.store.example/.

Start: python3 stubs/backend/server.py [--port N]   (default: $BACKEND_PORT, else 8080)
Every api_*.py module beside this file registers its routes with core.route.
"""
import argparse
import glob
import importlib
import json
import os
import sys
import urllib.parse
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import core  # noqa: E402

for _path in sorted(glob.glob(os.path.join(core.HERE, 'api_*.py'))):
    importlib.import_module(os.path.basename(_path)[:-3])


class Handler(BaseHTTPRequestHandler):
    protocol_version = 'HTTP/1.1'

    def _serve(self):
        parsed = urllib.parse.urlsplit(self.path)
        parts = parsed.path.lstrip('/').split('/', 1)
        host = parts[0]
        path = urllib.parse.unquote(parts[1]) if len(parts) > 1 else ''
        if host == 'api':
            # A Retrofit path with a leading slash ("/api/v1/{shop}/...") drops the base URL's
            # path, so it arrives without the host segment: it is the shop's mobile API.
            host, path = 'mobileapi.store.example', 'api/' + path
        length = int(self.headers.get('Content-Length') or 0)
        body = self.rfile.read(length) if length else b''
        headers = {}
        for k, v in self.headers.items():  # a header sent more than once: its values joined by ", "
            headers[k.lower()] = headers[k.lower()] + ', ' + v if k.lower() in headers else v
        req = core.Request(self.command, host, path, urllib.parse.parse_qs(parsed.query, keep_blank_values=True),
                           headers, body)
        try:
            ans = core.dispatch(req)
        except Exception as e:  # a fault of the stand-in itself: answer as a server error
            import traceback
            traceback.print_exc()
            ans = core.error(500, 'Server error: %s' % e)
        if ans.body is None:
            data = b''
        elif isinstance(ans.body, (bytes, bytearray)):
            data = bytes(ans.body)
        elif isinstance(ans.body, str) and ans.content_type != 'application/json':
            data = ans.body.encode('utf-8')
        else:
            data = json.dumps(ans.body).encode('utf-8')
        self.send_response(ans.status)
        if data or ans.status not in (204, 304):
            self.send_header('Content-Type', ans.content_type)
        for k, v in ans.headers.items():
            self.send_header(k, v)
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    do_GET = do_POST = do_PUT = do_PATCH = do_DELETE = _serve

    def log_message(self, fmt, *args):
        sys.stderr.write('backend: %s\n' % (fmt % args))


def main():
    p = argparse.ArgumentParser(description='Stand-in backend for the shop app')
    p.add_argument('--port', type=int, default=int(os.environ.get('BACKEND_PORT', '8080')))
    p.add_argument('--bind', default='127.0.0.1')
    a = p.parse_args()
    srv = ThreadingHTTPServer((a.bind, a.port), Handler)
    print('backend: serving on http://%s:%d/' % (a.bind, srv.server_port), flush=True)
    srv.serve_forever()


if __name__ == '__main__':
    main()
